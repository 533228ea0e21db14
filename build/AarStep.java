/*
 * Runs as a standalone build program: main reads the AAR lists in the build directory and unpacks
 * each archive through unpack and unjar. It then calls aapt and writes a properties file for the
 * tests. Runtime AARs add classes and also fill a shared list of resource directories and manifest
 * packages; test-only AARs add classes only. Class files from archives whose path contains
 * scwang90 pass through jetify, which rewrites only the constant pool. Order matters: classes must
 * be unpacked before referencedR scans them, and aapt runs only after every resource directory has
 * been collected.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (generate-sources): takes the classes and resources out of the AARs that Maven resolved, maps the
 * support-library names in SmartRefreshLayout's classes to AndroidX, runs aapt for R and the resource apk, and writes
 * Robolectric's test config. Args: basedir, build directory, aapt path, android framework-res.apk.
 */
public class AarStep {
    /**
     * Pairs are applied in order as plain substring replacements on every Utf8 constant, so
     * specific names must come before broader prefixes. ViewPager is listed before
     * android/support/v4/view/ so it maps to androidx/viewpager/widget and not androidx/core/view.
     * Because matching is by substring, descriptors such as Landroid/support/annotation/NonNull;
     * are rewritten too.
     */
    static final String[][] JETIFY = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws Exception {
        // args[0] is the project basedir and args[1] the build directory; args[2] and args[3] are
        // used later as the aapt executable and the framework apk given to -I.
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        // A missing list file yields an empty set, so a build with no test AARs still runs.
        Set<String> runtime = aars(target.resolve("aars-runtime.txt")), test = aars(target.resolve("aars-test.txt"));
        // An AAR on both lists is unpacked once, into classes only, so test-classes never gets a
        // second copy.
        test.removeAll(runtime);
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        for (String aar : runtime) unpack(Paths.get(aar), target.resolve("classes"), target, resDirs, packages);
        // Null resDirs and packages make unpack skip the resources and manifests of test-only
        // AARs.
        for (String aar : test) unpack(Paths.get(aar), target.resolve("test-classes"), target, null, null);

        // Keeps only manifest packages whose R some unpacked class refers to, so aapt emits R
        // classes just for those; a library with resources but no R reference gets none.
        packages.retainAll(referencedR(target.resolve("classes")));
        Path rDir = target.resolve("generated-sources/r"), apk = target.resolve("android/resources.ap_");
        Files.createDirectories(rDir);
        Files.createDirectories(apk.getParent());
        // -f overwrites existing outputs and -m creates package directories under -J. The app's
        // own res is the first -S, so it wins over library resources, and --auto-add-overlay lets
        // later directories add resources the first lacks.
        List<String> cmd = new ArrayList<>(Arrays.asList(args[2], "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[3],
                "-J", rDir.toString(), "-F", apk.toString(), "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // --extra-packages takes a colon-separated list; the TreeSet keeps it sorted, so the
        // command line is the same from build to build.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        // inheritIO sends aapt's output and errors straight to the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Written only after aapt succeeds, and it points at the resources.ap_ just produced, so
        // the tests never read a config for a missing apk.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.write(cfg, Arrays.asList(
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_resource_apk=" + apk,
                "android_custom_package=com.brasaro.yunhulu.cloudgourd"), StandardCharsets.UTF_8);
    }

    /** Packages whose R the unpacked library classes refer to. */
    static Set<String> referencedR(Path classes) throws IOException {
        // Greedy capture takes the whole internal name before /R$, e.g. com/foo/bar/R$string gives
        // com.foo.bar.
        Pattern r = Pattern.compile("([a-zA-Z0-9_/]+)/R\\$");
        try (Stream<Path> files = Files.walk(classes)) {
            return files.filter(f -> f.toString().endsWith(".class")).flatMap(f -> {
                try {
                    // ISO-8859-1 maps each byte to exactly one char, so the ASCII names inside the
                    // raw class bytes can be matched without parsing the class file.
                    Matcher m = r.matcher(new String(Files.readAllBytes(f), StandardCharsets.ISO_8859_1));
                    List<String> out = new ArrayList<>();
                    while (m.find()) out.add(m.group(1).replace('/', '.'));
                    return out.stream();
                } catch (IOException e) {
                    // Stream lambdas can't throw checked exceptions, so the error is wrapped and
                    // leaves through collect.
                    throw new UncheckedIOException(e);
                }
            }).collect(Collectors.toSet());
        }
    }

    /**
     * Reads one classpath-style string joined by File.pathSeparator and keeps only the .aar
     * entries. An empty file trims to "", which splits to a single non-AAR entry and so gives an
     * empty set. LinkedHashSet keeps file order and drops duplicates.
     */
    static Set<String> aars(Path list) throws IOException {
        Set<String> out = new LinkedHashSet<>();
        if (!Files.exists(list)) return out;
        for (String s : new String(Files.readAllBytes(list), StandardCharsets.UTF_8).trim().split(File.pathSeparator))
            if (s.endsWith(".aar")) out.add(s);
        return out;
    }

    static void unpack(Path aar, Path classesOut, Path target, List<Path> resDirs, Set<String> packages) throws IOException {
        // For example, foo.aar becomes foo; this name picks the aar-res subdirectory and, through
        // patchRes, the material rule.
        String name = aar.getFileName().toString().replace(".aar", "");
        boolean jetify = aar.toString().contains("scwang90");
        // Each AAR gets its own resource directory keyed by file name, so two AARs with the same
        // file name would share one.
        Path resOut = target.resolve("aar-res/" + name);
        boolean hasRes = false;
        String manifest = null;
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    // readAllBytes on a ZipInputStream reads only the current entry, so the outer
                    // loop can go on to the next one.
                    unjar(zin.readAllBytes(), classesOut, jetify);
                } else if (resDirs != null && n.startsWith("res/")) {
                    byte[] data = zin.readAllBytes();
                    // Only XML is decoded and patched; binary resources such as images are copied
                    // byte for byte.
                    if (n.endsWith(".xml")) data = patchRes(n, new String(data, StandardCharsets.UTF_8), name).getBytes(StandardCharsets.UTF_8);
                    // Strips the leading "res/" (4 chars), so res/values/x.xml lands at
                    // aar-res/<name>/values/x.xml.
                    Path f = resOut.resolve(n.substring(4));
                    Files.createDirectories(f.getParent());
                    Files.write(f, data);
                    hasRes = true;
                } else if (n.equals("AndroidManifest.xml")) {
                    manifest = new String(zin.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        }
        if (resDirs == null) return;
        // Only AARs that actually produced resource files are added as -S directories for aapt.
        if (hasRes) resDirs.add(resOut);
        if (hasRes && manifest != null) {
            // Comments are removed first, so a package attribute inside a commented-out manifest
            // tag can't be picked up; only the first manifest tag's package is taken.
            Matcher m = Pattern.compile("<manifest[^>]*package=\"([^\"]+)\"")
                    .matcher(manifest.replaceAll("(?s)<!--.*?-->", ""));
            if (m.find()) packages.add(m.group(1));
        }
    }

    static String patchRes(String entry, String xml, String aarName) {
        if (entry.startsWith("res/values")) {
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        } else if (aarName.startsWith("material")) {
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    static void unjar(byte[] jar, Path out, boolean jetify) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                // META-INF entries are skipped, so jar manifests and signature files never reach
                // the class output.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                byte[] data = zin.readAllBytes();
                if (jetify && e.getName().endsWith(".class")) data = jetify(data);
                Path f = out.resolve(e.getName());
                Files.createDirectories(f.getParent());
                Files.write(f, data);
            }
        }
    }

    /** Rewrites the Utf8 constants of a class file with the JETIFY name map. */
    static byte[] jetify(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        // 256 spare bytes leave room for renamed strings that grow longer; the stream still grows
        // if more is needed.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(cls.length + 256);
        DataOutputStream out = new DataOutputStream(bos);
        // Copies the magic number, then the minor and major version, unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // Pool entries are numbered from 1 to count-1, hence the loop bounds; count is written
        // back unchanged because no entry is added or removed.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // readUTF and writeUTF use the same two-byte length plus modified UTF-8 form
                    // as class-file Utf8 entries, so a renamed string is written with its new
                    // length.
                    String s = in.readUTF();
                    for (String[] m : JETIFY) s = s.replace(m[0], m[1]);
                    out.writeUTF(s);
                    break;
                // Class, String, MethodType, Module and Package entries each hold a single
                // two-byte index.
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                // A MethodHandle entry is a one-byte reference kind followed by a two-byte index.
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                // These tags all carry exactly four bytes: Integer, Float, the three member refs,
                // NameAndType, Dynamic and InvokeDynamic.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // Long and Double take two pool slots, so the index skips the unused one.
                    i++;
                    break;
                default:
                    // An unknown tag stops the build, since the length of its entry, and so the
                    // position of everything after it, is unknown.
                    throw new IOException("constant tag " + tag);
            }
        }
        // Access flags, fields, methods and attributes refer to the pool only by index, and no
        // index changes, so the rest is copied verbatim.
        in.transferTo(out);
        out.flush();
        return bos.toByteArray();
    }
}
