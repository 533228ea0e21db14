/*
 * Four numeric EditTexts are built in code, and each one sends its changes to onBoxChanged. That
 * method spreads multi-character input over the following boxes, then walks all boxes to focus the
 * first empty one or, once every box holds text, reports them joined together. The shared filling
 * flag makes the handler ignore the watcher calls that this class's own writes cause.
 */
package com.brasaro.yunhulu.cloudgourd.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * A row of four one-digit boxes. Typing moves to the next box (pasted text is spread over the
 * boxes), delete on an empty box goes back, and filling the last one reports the whole code.
 */
public class VerificationCodeInput extends LinearLayout {
    private static final int BOX_COUNT = 4;
    private final EditText[] boxes = new EditText[BOX_COUNT];
    private OnCompleteListener listener;
    private boolean filling;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        // The 44dp box side and 6dp gap are turned into pixels; at density 3 that is 132px and
        // 18px.
        int size = (int) (44 * density), margin = (int) (6 * density);
        for (int i = 0; i < BOX_COUNT; i++) {
            // Each box's watcher and key listener capture their own index, so they know which box
            // fired.
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setPadding(0, 0, 0, 0);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setBackgroundResource(R.drawable.verification_code_input_box);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onBoxChanged(index, s.toString());
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                // Only the key-down of delete on an already empty box that is not the first is
                // consumed: it empties the previous box and moves focus there, so delete steps
                // back one digit.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && boxes[index].length() == 0 && index > 0) {
                    boxes[index - 1].setText("");
                    boxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            addView(box, lp);
            boxes[i] = box;
        }
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    /** Empties every box and puts the focus back on the first. */
    public void reset() {
        // With filling set, emptying the boxes causes no focus jumps and no completion report.
        filling = true;
        for (EditText box : boxes) {
            box.setText("");
        }
        filling = false;
        boxes[0].requestFocus();
    }

    private void onBoxChanged(int index, String text) {
        if (filling) return;
        filling = true;
        // Pasting "1234" into the second box (index 1) writes "1", "2" and "3" into boxes 1 to 3
        // and drops "4"; setSelection(1) puts the cursor after each single digit.
        if (text.length() > 1) {
            for (int k = 0; k < text.length() && index + k < BOX_COUNT; k++) {
                boxes[index + k].setText(text.substring(k, k + 1));
                boxes[index + k].setSelection(1);
            }
        }
        filling = false;
        // A box that was just emptied, for example by delete, triggers no focus move and no
        // report.
        if (text.isEmpty()) return;
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            // Focus goes to the first empty box, and the code is reported only when all four boxes
            // have a character.
            if (box.length() == 0) {
                box.requestFocus();
                return;
            }
            code.append(box.getText());
        }
        if (listener != null) {
            listener.onComplete(code.toString());
        }
    }

    public interface OnCompleteListener {
        void onComplete(String code);
    }
}
