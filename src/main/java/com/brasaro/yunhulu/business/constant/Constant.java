/*
 * Gathers the app's shared constants in one class with no methods. It holds server base addresses
 * and the endpoint URLs made by appending a path to one of them, string keys and field names, and
 * integer and string codes for message kinds and for order, contract, trademark, log-off and
 * payment states. Other code reads these static fields directly. A static final field whose
 * initializer is a constant expression is copied into every class that reads it at compile time,
 * so changing one means recompiling its readers. Fields without final, such as many endpoint URLs
 * and the chat-permission flags, are process-wide mutable state.
 */
package com.brasaro.yunhulu.business.constant;

public class Constant {
    /**
     * Account id and password for the IM login are compile-time constants, so each class that
     * reads them keeps its own inlined copy until it is recompiled.
     */
    public final static String KF_AC = "YOUR_KF_ACCOUNT_ID";            //环信IM账号id
    public final static String KF_PWD = "YOUR_KF_PASSWORD";      //环信IM账号PWD
    /**
     * This field reads NEW_API_URL before that field's declaration further down. Java only accepts
     * that kind of forward reference in a static initializer when the name is qualified, as in
     * Constant.NEW_API_URL. The value is correct because NEW_API_URL is a constant variable, so
     * its text is folded in at compile time rather than read while still null.
     */
    public static final String EASE_MOB_CONSUMER = Constant.NEW_API_URL + "consumer/getEasemobConsumer";     //获取环信账号
    /**
     * These hold key names, not the account data itself. Any value saved under one of them can
     * only be found again with the identical string, so renaming a key orphans whatever was saved
     * under the old one.
     */
    public static final String EASE_MOB_CONSUMER_NAME = "pref_ease_mob_name";
    public static final String EASE_MOB_CONSUMER_PWD = "pref_ease_mob_pwd";

    /**
     * These banner and live-check endpoints are written out in full instead of being built from
     * NEW_API_URL, so changing that base address does not move them.
     */
    public static final String LAUNCHER_AD = "https://api.service.example/web/webBanner/show";          //启动页广告图
    public static final String HOME_BANNER = "https://api.service.example/web/webBanner/showLive";       //首页广告图
    public static final String CHECK_HAS_LIVE = "https://api.service.example//live/liveInfo/check";      //验证该商标直播是否存在

    /**
     * Every base address ends with '/', and the paths appended to it start without one. For
     * example, AUTH_URL + "consumer/login" puts exactly one slash between the host part and the
     * path. A new path that starts with '/' produces a doubled slash.
     */
    public static final String API_URL = "https://oldapi.service.example/";               // API路径
    public static final String AUTH_URL = "https://auth.service.example/";           //auth系统API地址
    public static final String NEW_API_URL = "https://api.service.example/";               // API路径
    public static final String PAY_API_URL = "https://pay.service.example/";
    /**
     * There are two forget-password SMS endpoints on different bases: this one on AUTH_URL, and
     * FORGET_PWD_SMS on the old API_URL. Which server is hit depends only on which field the
     * caller reads.
     */
    public static final String NEW_FORGET_PWD_SMS = AUTH_URL + "consumer/sendForgetSmsCode";   //登录忘记密码验证码
    public static final String FORGET_PWD_SMS = API_URL + "consumer/forgetSms";   //忘记密码验证码
    public static final String EVENT_LISTENER = NEW_API_URL + "consumer/eventListener/add";           // 事件监听埋点
    public static final String MSG_CLEAR_UNREAD = NEW_API_URL + "sysMsg/clean";  // 全部消息已读
    public static final String MSG_DELATE_ALL = NEW_API_URL + "sysMsg/deleteAll";  // 删除所有系统消息分类/群组
    public final static String SEND_SMS_CODE = AUTH_URL + "consumer/sendLoginSmsCode";      //发送短信验证码
    /**
     * These are bare words with no base address in front, so they act as names or keys, never as
     * URLs.
     */
    public final static String PHONE = "phone";                                 //手机号
    public final static String PASSWORD = "password";                           //密码
    public final static String EMAIL = "email";                                 //邮箱
    public final static String NAME = "name";                                   //姓名
    public final static String IMEI = "imei";    //ID
    public final static String PORTRAIT = "portrait";
    public final static String SOURCE = "sbzrjyb";                                //包标志
    public final static String PLATFORM = "Android";                                 //platform
    public final static String SEND_DATE = "send_date";
    public final static String ANDROIDID = "ANDROID_ID";
    // 密码
    public final static String CHAT_PASSWORD = "chat_password";
    // userId
    public final static String CHAT_EXTRA_USER_ID = "userId";
    // userName
    public final static String CHAT_EXTRA_USER_NAME = "consumername";
    // nickName
    public final static String CHAT_EXTRA_USER_NICK_NAME = "nickname";
    // headImage
    public final static String CHAT_EXTRA_USER_HEAD_IMG = "headimage";
    public final static String USER_PHONE = "user_phone";
    public final static String TOKEN = "token";
    //添加微信标识
    public final static String WeChatId = "YOUR_WECHAT_APP_ID";
    //订单类型：M0 表示商城交易
    public final static String ORDER_TYPE_MALL = "M0";
    public static final String INVITE_CODE = "invite_code";
    public static final String InviteConsumer = "inviteConsumer";
    public static final String InviteConsumerCode = "inviteConsumerCode";
    public static final String Temporary_InviteCode = "";
    public static final String TOKEN_TIME_VALID = "token_time_valid";
    public static final String CONSUMER_NAME = "consumer_name";
    public static final String CONSUMER_ID = "consumer_id";
    public static final String PREF_TM_HISTORY = "pref_tm_history";
    //登录时间间隔、获取短信验证码
    public static final String LOGIN_TIME = "login_time";
    /**
     * This is a separate key from LOGIN_TIME. A value stored under one is not visible through the
     * other, so code that switches keys starts with nothing stored.
     */
    public static final String LOGIN_TIME_NEW = "login_time_NEW";
    // 信息资讯分类列表
    public static final String PREF_INFO_HISTORY = "pref_info_history";
    // 视频会议分类列表
    public static final String PREF_VIDEO_HISTORY = "pref_video_history";
    // 自定义conversion后缀
    public static final String PREF_CONVERSION_INF0 = "pref_conversion_info";
    public static final String PREF_TRADEMARK_HISTORY = "pref_trademark_history";
    public final static String PREF_LATEST_LOCATION = "latest_location";
    // 通知提醒
    public static final String PREF_NOTIFICATION_REMIND_TIME = "pref_notification_time";
    public static final String PREF_EVENT_DEV_INFO = "pref_yhl_device_info";
    public static final String UM_DEV_INFO = "um_dev_info";
    public final static String PREF_ALL_SERVICE = "pref_all_service";

    public final static String PREF_MY_SERVICE = "pref_my_service";
    public final static String PREF_HOME_REFRESH_TIME = "pref_home_refresh_time";
    public final static String PREF_KF_APPEND_MSG = "pref_kf_append_msg";
    public final static String PREF_KF_TIP = "pref_kf_tip";
    /**
     * The account-cancellation requests are split over two bases. The already-cancelled check, the
     * save request and the latest-record request go to NEW_API_URL, while the verification-code
     * request goes to AUTH_URL. Their status codes are defined further down: 0 means applying, 1
     * means cancelled and 2 means refused.
     */
    public final static String CHECK_LOG_OFF_ALREADY = NEW_API_URL + "consumer/cancellation/check";

    public  static final String LOG_OFF_SEND_SMS = AUTH_URL + "consumer/sendCancellationVerifyCode"; // 注销{发送验证码}
    public static final String CHECK_LIVE = "https://api.service.example//live/liveInfo/checkLive";      //验证该商标直播是否存在
    public static final String NEW_CHECK_LIVE = "https://api.service.example//live/liveInfo/checkLiveRoom";      //验证直播间是否存在
    /**
     * Like the other live endpoints here, this full address is fixed rather than derived from
     * NEW_API_URL.
     */
    public static final String CREATE_LIVE_MESSAGE = "https://api.service.example/live/liveMsg/createLiveMsg";   //创建直播间留言
    public static final String ADD_PRAISE = "https://api.service.example//live/livePraise/addPraise";            //增加点赞
    public static final String CREATE_LIVE = "https://api.service.example/live/liveInfo/createLiveRoom";        //创建直播间
    public static final String END_LIVE = "https://api.service.example/live/liveInfo/endLiveRoom";              //结束直播
    public static final String SHOW_LIVE = "https://api.service.example/live/liveInfo/showLive";                //直播详情
    public static final String IN_LIVE = "https://api.service.example/live/liveConsumer/inLive";                //进入直播间
    public static final String OUT_LIVE = "https://api.service.example/live/liveConsumer/outLive";              //退出直播间

    public static final String LOG_OFF = NEW_API_URL + "consumer/cancellation/save"; // 发送提交注销
    public static final String LOG_OFF_LATEST_RECORD = NEW_API_URL +"consumer/cancellation/getLastInfo";  // 获取最新一条申请记录
    /**
     * The policy pages are on a separate host and are written as full addresses. PREF_POLICY below
     * is only the key name under which the user's agreement is recorded, per its comment.
     */
    public  static final String USER_POLICY = "https://join.portal.example/registeragree/sbzrjybregister.html";                 //用户协议
    public  static final String PRIVACY_POLICY = "https://join.portal.example/privacypolicy/android_sbzrjybprivacy.html";        //隐私政策
    public  static final String PUTAWAY_POLICY = "https://join.portal.example/DelegatedListingAgreement.html";        //上架协议
    public  static final String PREF_POLICY = "pref_policy";        //是否同意APP 隐私政策
    // 用户--注销申请中
    public final static int LOG_OFF_STATUS_APPLYING = 0;
    // 用户--已注销
    public final static int LOG_OFF_STATUS_DELETED = 1;
    // 用户--注销被拒绝
    public final static int LOG_OFF_STATUS_REFUSED = 2;
    // 是否需要重新登录
    public static boolean NEED_RELOGIN  = false;
    //----------------注销----------------------------------
    /**
     * 是否允许使用im 消息功能
     */
    public static boolean IS_ALLOW_CHAT_PERMISSION = true;
    /**
     * 是否允许使用im 联系人功能
     */
    public static boolean IS_ALLOW_CHATUSER_PERMISSION = true;
    //---------------华丽的分割线----------------------------

    public final static String ADDRESS = "address";

    public final static String MSG_PREFIX = "_来自";
    public final static String MSG_SUFFIX = "";

    /**
     * 系统消息
     */
    // 红包
    public static final int MSG_RED_PACK = 6;
    /**
     * Message-type codes are unique integers, but their order in this file is not numeric: 6, 5,
     * 4, then 7 to 11, 17, 12, 15 and 13. Before adding a type, check every MSG_ value rather than
     * only the neighbouring lines.
     */
    public final static int MSG_ANNUAL_FEE = 5;
    public final static int MSG_SYSTEM = 4;
    /**
     * 商家专属公众号会话号
     */
    public final static int MSG_MONITOR_COMPETITOR = 7;     // 竞争对手监控
    public final static int MSG_FIELD_COMPETITOR = 8;       // 同行业竞争对手监控
    public final static int MSG_MANAGE_PATENT = 9;          // 知识产权管理
    public final static int MSG_ORDER_PROCESS = 10;         // 订单进程推送 --
    /**
     * This code is 17 even though it sits between 10 and 11, so counting lines does not give the
     * next free code.
     */
    public final static int MSG_ORDER_UNDECLARED = 17;      // 待申报订单进程推送
    public final static int MSG_ORDER_PROCESS_CUSTOMER = 11;    // 我的客户订单进程推送
    /**
     * 商标专属公众号会话号
     */
    public final static int MSG_MALL_TM = 12;               // 商标商城系统消息
    public final static int MSG_MANAGE_TM = 15;             // 商标管理{注册成功 && 年审提醒}
    /**
     * 专利专属公众号会话号
     */
    public final static int MSG_MALL_PATENT = 13;           // 专利商城系统消息

    public final static String LIVE_INTRODUCE = "https://api.service.example/live/liveIntroduce/showIntroduce";    //获取商标直播介绍
    public final static String QUESTION_LIST = "https://api.service.example//live/liveQuestion/listByLiveId";      //获取直播提问集合
    /**
     * This new image-code pair is on the auth base: the first request fetches an image and the
     * second checks the typed code. The older VerifyImageUrl further down is on the old API base
     * and takes its serial number as a query suffix.
     */
    public final static String GET_VERIFY_IMG = AUTH_URL + "consumer/getNewVerifyImage";  // 图片验证码
    public final static String VERIFY_IMG_CODE = AUTH_URL + "consumer/verifyImage";  // 校验图片验证码
    /**
     * This endpoint is written out in full on the auth host, so it does not follow AUTH_URL if
     * that base changes.
     */
    public static final String NO_SMG_HELP = "https://auth.service.example/consumer/addSendNoSms";               //收不到短信,标注服务器追踪
    // 切换api
    public  static  String NEW_FORGET_PWD_URL =  AUTH_URL + "consumer/forgetPassword";                    //忘记密码_新
    /**
     * These login and register URLs are not final. Their values are computed once when the class
     * is initialized, and any code may reassign them at runtime. Because they are not inlined,
     * every reader sees the current value. Reassigning AUTH_URL is impossible since it is final,
     * so any switch has to replace these fields themselves.
     */
    public  static String NEW_LOGIN_URL = AUTH_URL + "consumer/login";                                   //账号密码登录_新
    public static String NEW_REGISTER_URL = AUTH_URL+ "consumer/smsRegister";                           //注册_新
    /**
     * Unlike its neighbours, SMS-code login is built on the old API_URL base, not AUTH_URL.
     */
    public static String PhoneLogin = API_URL + "consumer/smsLogin2";                                    //短信验证码登录
    /**
     * Despite the name, this endpoint is built on AUTH_URL, the same base as SEND_SMS_CODE, and
     * differs from it only in the path.
     */
    public static final String SEND_SMS_CODE_OLD = AUTH_URL + "consumer/sendNewSmsVerifyCode";            //发送短信给到老系统
    public static final String LOGIN_SHAN_YUN = API_URL+ "consumer/shanyanLogin";            //闪验登录

    /**
     * These mall order and contract endpoints are on NEW_API_URL. They run parallel to the older
     * CreateContract, CreateOrder, CancelOrder and OrderDetail fields further down, which use
     * API_URL, so the field chosen decides which server handles the order.
     */
    public static String CreateContractMallTM = NEW_API_URL + "mall/order/orders/createNewContract";     //生成合同

    public static String CreateOrderMallTM = NEW_API_URL + "mall/order/orders/createOrder";               //创建订单

    public static String GetNewContractContentMallTM = NEW_API_URL + "mall/order/orders/getNewContractContent";   //获取合同内容

    public static String CancelOrderMallTM = NEW_API_URL + "mall/order/orders/cancelOrder";                //取消订单


    public static String OrderDetailMallTM = NEW_API_URL + "mall/order/orders/orderDetail";               //订单详情

    public static String GetContractListMallTM = NEW_API_URL + "mall/order/orderContracts/getContractList";    //获取合同列表

    public static String MyOrderListMallTM = NEW_API_URL + "mall/order/orders/orderList";                 //我的订单列表

    public static final String TM_TRANSFER_DYNAMIC = NEW_API_URL + "mall/order/orders/listSale";        //订单大厅-交易动态
/*******************************************************商标转让*************************************************************/
    public static final String TM_TYPE = NEW_API_URL + "mall/mallTrademarkType/list";  //获取商标分类

    /**
     * The value -1 is a filter meaning all four states, 0 to 3, per its comment. Because it lies
     * outside that range, it can never be confused with a real trademark status.
     */
    public  static final int TRADE_MARK_STATUS_ALL = -1;    // 所有类型（0,1,2,3）
    public  static final int TRADE_MARK_STATUS_INIT = 0;    // 初始状态
    public  static final int TRADE_MARK_STATUS_VALID = 1;   // 有效
    public  static final int TRADE_MARK_STATUS_INVALID = 2; // 无效
    public  static final int TRADE_MARK_STATUS_VERIFIING = 3;   // 待审核
    /**
     * The value 9999 is far above every order status defined below (0 to 7), so a voided order
     * cannot collide with a normal state.
     */
    public  static final int ORDER_STATUS_REMOVE = 9999;  // 作废订单
    public static final String TM_ALREADY_OFFER_PRICE = NEW_API_URL + "mall/trademark/hasBuyer";   //查看是否已有过报价信息
    public static final String TM_BUYER_LIST = NEW_API_URL + "mall/trademark/listBuyer/json";         //获取买方报价列表
    public static final String TM_REGIST_NOTICE = NEW_API_URL + "orders/getLastList";                              //全局获取最新交易公告
    public static final String TM_MALL_BROWSE_RECORD = NEW_API_URL + "mall/trademark/recordList";          //我的商标的浏览记录
    public static final String TM_MALL_ADD_BROWSE = NEW_API_URL + "mall/trademark/addRecord";               //添加浏览记录

    // 合同状态
    public static final int CONTRACT_STATUS_UNSIGNED = 0;   // 合同未签署
    /**
     * Contract states 0 to 3 follow the transfer from unsigned to offline completion.
     */
    public static final int CONTRACT_STATUS_SIGNED = 1;     // 合同已签署
    public static final int CONTRACT_STATUS_COMPLETE = 2;   // 转让完成
    public static final int CONTRACT_STATUS_OFFLINE = 3;   // 线下转让完成
    /**
     * The value 101 for a contract still being generated is kept well apart from 0 to 3, so range
     * checks on the signing states leave it out.
     */
    public static final int CONTRACT_STATUS_GENERATING = 101;    // 合同生成中

    //订单大厅
    public static final int ORDER_STATUS_GENERATE = 0;
    /**
     * Order statuses are not declared in numeric order. PAY_SUCCESS (5) comes before PAY_FAIL (4),
     * so compare against these names and never against position in the list.
     */
    public static final int ORDER_STATUS_SIGN_CONTRACT = 1;
    public static final int ORDER_STATUS_WAIT_PAY = 3;
    public static final int ORDER_STATUS_PAY_SUCCESS = 5;           //对外展示-待处理
    public static final int ORDER_STATUS_PAY_FAIL = 4;
    public static final int ORDER_STATUS_COMPLETE = 6;              //转让完成
    public static final int ORDER_STATUS_PAY_CANCEL = 7;


    //---------------------OLD---------------


    public static String TradeMarkSellList = NEW_API_URL + "mall/trademark/saleList";                                //售卖列表搜索-->user_id必传

    public static String SELL_OUT_LIST = NEW_API_URL + "mall/trademark/myList";        //我的交易市场数据  -->user_id

    public static String SELL_ORDERS_LIST = NEW_API_URL + "/mall/order/orders/list/json";        //待成交的订单
    /**
     * This create-order path sits directly on NEW_API_URL with no "mall/order" prefix, unlike
     * CreateOrderMallTM, so the two reach different handlers.
     */
    public static String SELLOUT_CREATE_ORDER = NEW_API_URL + "orders/createOrder";           //创建订单
    public static final String ORDER_PROCESS_NEW = NEW_API_URL + "orderProcess/newList";                 // 订单审批订单追踪
    public static final String ORDER_PROCESS_CUSTOMER_NEW = NEW_API_URL + "orderProcess/getNewMyConsumerOrderProcess"; // 我的客户订单追踪
    /**
     * GetAmount and GetPrice further down build the exact same URL. Both are non-final, though, so
     * reassigning one at runtime leaves the other unchanged.
     */
    public static String GetAmount = API_URL + "calculation/amount";                  //获取商标服务售卖各状态对应价格+直播价格
    public static String SendDisclosure = API_URL + "order/sendDisclosure";              //首页贴士 提交
    public static String CustomerOrderList = API_URL + "order/getMyCustomerOrderList";                 //我的客户订单列表
    public static String CustomerOrderDetail = API_URL + "order/getMyConsumerOrderDetail";             //我的客户获取订单详情
    public static String GetSealImage = API_URL + "order/checkSignInfo";                    //是否设置印章
    public static String GetLoginInfo = API_URL + "consumer/getImLoginInfo";                              //获取聊天的id
    public static String MyOrderList = API_URL + "order/orderList";         //我的订单列表
    public static String NewTradeMarkMall_Transfer = NEW_API_URL + "mall/trademark/list/json";  //只用于转让_新增全局商标售卖搜索接口
    public static String NewTradeMarkMall_EntrustHot = NEW_API_URL +"mall/trademark/listBySy";   //商标转让_委托出售_商标商城-马上报价热点商标搜索
    public static String TradeMarkAddView = NEW_API_URL + "mall/trademark/addPviews";                                               //添加pv访问
    public static String STATISTIC_NUM = NEW_API_URL + "mall/trademark/getTotalNum";                                                //商标总数统计

    public static String OrderSchedule = API_URL + "order_process/getListByConsumer";                                               //订单进程
    public static String RedPackage = API_URL + "redPacket/getConsumerPacketNum";                                                      //用户剩余红包张数

    public static String ENTRUST_ADD = API_URL + "trademarkEntrustedPurchase/add";                        //委托购买
    public static String MINE_ENTRUST_LIST = API_URL + "trademarkEntrustedPurchase/getList";              //我的委托购买列表

    public static String LIST_CONFIGURATION = NEW_API_URL + "mall/listingConfiguration/list";             //上架配置列表
    public static String LIST_MALL_LISTINGPRICE = NEW_API_URL + "mall/listingPrice/list";                 //上架价格列表
    public static String LIST_NEW_CONFIGURATION = NEW_API_URL + "mall/listingConfiguration/getList";      //上架配置列表_新
    public static String LIST_NEW_TIMEPRICE = NEW_API_URL + "mall/listingConfiguration/getTimePrice";     //上架时长价格



    public static String UploadHeadImage = API_URL + "consumer/uploadHeadImg";                 //上传头像
    /**
     * The download address is a fixed full URL. It is not derived from IMAGE_URL or NEW_FILE_URL
     * even though it shares a host with one of them.
     */
    public static String DownLoadUrl = "https://img03.service.example/apk/sbzrjyb.apk";   //下载地址





    /**
     * This is a third forget-password route on API_URL, with the path forgotPwd. It is separate
     * from the forgetSms code request and from NEW_FORGET_PWD_URL on the auth base.
     */
    public static String ForgotPwd = API_URL + "consumer/forgotPwd";                   //忘记密码

    public static String ModifyPassword = API_URL + "consumer/changePwd";                  //原密码修改密码
    public static String SetPassWord = API_URL + "consumer/setPwd";                        //设置密码
    public static String HasPassWord = API_URL + "consumer/checkHasPwd";                   //是否已设置密码
    /**
     * Notifications map onto add, delete and getInfo requests: turning reminders on issues an add,
     * turning them off issues a delete.
     */
    public static String OpenSystemInfo = NEW_API_URL + "consumer/notification/add";              //打开通知提醒
    public static String CloseSystemInfo = NEW_API_URL + "consumer/notification/delete";                  //关闭通知提醒
    public static String GetSystemInfo = NEW_API_URL + "consumer/notification/getInfo";             //获取通知提醒
    /**
     * The old-base paths spell "sysmsg" in lowercase, while the new-base paths use "sysMsg". URL
     * paths can be case-sensitive, so keep each spelling exactly as written.
     */
    public static String DeleteSystemMessage = API_URL + "sysmsg/delete";                     //删除系统消息
    public static String SystemLastMessage = NEW_API_URL + "sysMsg/lastMsg";                       //系统消息新
    public static String SystemMessage = API_URL + "sysmsg/sysmsgList";                        //系统消息
    public static String SystemMessageCount = NEW_API_URL + "sysMsg/groupCount";                     //系统消息未读数量
    public static String VipInfo = API_URL + "vip/consumer/getInfo";                                //VIP信息
    public static String DeleteTmCollection = NEW_API_URL + "mall/trademark/delCollection";                //商标商城收藏_取消收藏
    public static String NewTradeMarkCollection = NEW_API_URL + "mall/trademark/collectionList";           //商标商城收藏
    public static String NewAddCollection = NEW_API_URL + "mall/trademark/addCollection";                   //商标添加收藏
    public static String NewBuyTradeMark = NEW_API_URL + "mall/trademark/applyBuy";                         //申请购买商标
    public static String NewBuyerTrademarkList = NEW_API_URL + "mall/trademark/buyerList";                  //买方商标列表
    public static String HasCollection = NEW_API_URL + "mall/trademark/hasCollection";                     //此商标是否被收藏
    public static final String NewGroupNum_Transfer = NEW_API_URL + "mall/trademark/listByGroupNum";              //根据类号搜索商标_转让_商标商城首页
    public static String NEW_TradeMarkNotice = NEW_API_URL + "search/new_trademark/listByfllows";              //查询商标
    public static String UpDate = API_URL + "sys/configInfo";                                 //版本更新
    public static String ModifyInfo = API_URL + "consumer/updateConsumerInfo";                 //修改用户信息
    public static String ConsumerInfo = API_URL + "consumer/consumerInfo";
    public static String RetrieveContractById = API_URL + "contract/retrieveContractById";                 //签署台账单个合同详情
    /**
     * DictValue uses the old base and a list path, and DictInfo uses the new base and a
     * single-item path. Per their comments, both serve the same kind of server-side lookup.
     */
    public static String DictValue = API_URL + "sys/dictValueList";                               // 保障起诉范围等需要从服务器获取的东西
    public static String DictInfo = NEW_API_URL + "sys/dict/getInfo";                                             // 保障起诉范围等需要从服务器获取的东西

    public static String TradeMarkType = API_URL + "trademark/trademark_type_list";                         //商标类目
    public static String TradeMarkService = API_URL + "search/trademark_service/index";                     //商标服务搜索
    public static String SEARCH_NEWTRADEMARK_BYNO = NEW_API_URL + "search/new_trademark/listByTrademarkNo";                             //商标搜索
    public static String New_SearchTradeMark = NEW_API_URL + "search/new_trademark/index";                             //商标搜索-新接口
    public static String SignedContractList = API_URL + "contract/hasDo";                          //签署台账列表
    public static String FeedBack_Transfer = NEW_API_URL + "system/feeback/feedback";                     //我要反馈
    public static String SignatureGetImg = API_URL + "qyb/getImg";                  //获取左上角印章图片
    public static String SignatureSetImg = API_URL + "qyb/setImg";                 //设置印章
    public static String CheckSignaturePwd = API_URL + "qyb/checkHasPwd";                 //校验是否已经设置印章密码


    public static String OrderProcess = API_URL + "order/orderProcess";                            //订单进程推送
    public static String OrderDetail = API_URL + "order/orderDetail";                              //订单详情
    public static String GetPrice = API_URL + "calculation/amount";                                     //获取商标服务售卖各状态对应价格
    public static String GetNewContractContent = API_URL + "order/getNewContractContent";             //获取合同内容 转让权售卖
    public static String GetContractList = API_URL + "orderContracts/getContractList";               //获取合同列表 转让权售卖

    public static String GetCustomerContractList = API_URL + "order/getMyConsumerOrderContract";      //我的客户详情获取已签署合同
    public static String CreateContract = API_URL + "order/createNewContract";                       //生成合同 转让权售卖
    public static String CreateOrder = API_URL + "order/createOrder";                               //创建订单 转让权售卖
    /**
     * All payment requests go to PAY_API_URL. Of these, only NormalPayMall is final, so it is the
     * only one inlined into its readers.
     */
    public static String GZPay = PAY_API_URL + "pay/gzPay";                                       // 购买专利服务订单支付
    public static String NormalPay = PAY_API_URL + "pay/create";                                 //创建渠道订单信息
    public static final String NormalPayMall = PAY_API_URL + "mall/pay/create";                                 //创建渠道订单信息 -商标商城
    public static String QuickPay =  PAY_API_URL + "pay/otherPay";                                  //快捷支付专利服务创建订单
    public static String PayOrder = NEW_API_URL + "orders/payOrder";                               // 完成支付订单{生成专属群组、置为待审核}
    public static String UpDateExtend = NEW_API_URL + "orders/updateExtend";                        // 为订单添加扩展字段
    public static String CancelOrder = API_URL + "order/cancelOrder";                              //取消订单 转让权售卖
    /**
     * The "gz/" endpoints form four groups, covering addresses, holders, order pictures and
     * orders. The first three groups each have list/add/delete/edit-style paths, and the order
     * group adds create, temp and notary steps. All of them are on NEW_API_URL.
     */
    public static String GZ_ADDRESS_LIST = NEW_API_URL + "gz/consumerAddress/list";
    public static String GZ_ADDRESS_ADD = NEW_API_URL + "gz/consumerAddress/add";
    public static String GZ_ADDRESS_DELETE = NEW_API_URL + "gz/consumerAddress/delete";
    public static String GZ_ADDRESS_EDIT = NEW_API_URL + "gz/consumerAddress/edit";
    public static String GZ_HOLDER_LIST = NEW_API_URL + "gz/gzHolder/list";
    public static String GZ_HOLDER_ADD = NEW_API_URL + "gz/gzHolder/add";
    public static String GZ_HOLDER_DELETE = NEW_API_URL + "gz/gzHolder/delete";
    public static String GZ_HOLDER_EDIT = NEW_API_URL + "gz/gzHolder/edit";
    public static String GZ_ORDERPIC_ADD = NEW_API_URL + "gz/gzOrdersPic/add";
    public static String GZ_ORDERPIC_DELETE = NEW_API_URL + "gz/gzOrdersPic/delete";
    public static String GZ_ORDERPIC_DELETEPIC = NEW_API_URL + "gz/gzOrdersPic/deletePic";
    public static String GZ_ORDERPIC_EDIT = NEW_API_URL + "gz/gzOrdersPic/edit";
    public static String GZ_ORDERPIC_EDITFILE = NEW_API_URL + "gz/gzOrdersPic/editFile";
    public static String GZ_ORDERPIC_UPLOAD = NEW_API_URL + "gz/gzOrdersPic/upload";
    public static String GZ_ORDER_CREATE = NEW_API_URL + "gz/gzOrders/create";
    public static String GZ_ORDER_CREATEORDERID = NEW_API_URL + "gz/gzOrders/createOrderid";
    public static String GZ_ORDER_CREATETEMP = NEW_API_URL + "gz/gzOrders/createTemp";
    public static String GZ_ORDER_EDIT = NEW_API_URL + "gz/gzOrders/edit";
    public static String GZ_ORDER_LIST = NEW_API_URL + "gz/gzOrders/list";
    public static String GZ_ORDER_SHOW = NEW_API_URL + "gz/gzOrders/show";
    public static String GZ_ORDER_SHOWEDIT = NEW_API_URL + "gz/gzOrders/showByEdit";
    public static String GZ_ORDER_SHOWTEMP = NEW_API_URL + "gz/gzOrders/showTemp";
    public static String GZ_ORDER_STARTNOTARY = NEW_API_URL + "gz/gzOrders/startNotary";
    public static String UnderLinePay = API_URL + "orderUnderLinePayment/add";                       //线下支付
    public static String TMTransactionList = NEW_API_URL + "mall/sale/trademark/list";
    public static String ORDERS_IDENTIFYPIC = NEW_API_URL + "orders/identifyPic";                            //上传身份证
    public static String ORDERS_ADDFXNUM = NEW_API_URL + "orders/addFxNum";
    public static String ORDERS_UPDATEORDER = NEW_API_URL + "orders/updateOrder";
    public static String MallTradeMarkDetail = API_URL + "my_trademark/getDetail";                   //转让商标详情
    public static String MallOrderCount = NEW_API_URL + "mall/order/orders/getCount";                      //获取商标交易订单数量

    /**
     * The URL ends in an open query parameter, so the caller appends only the serial number. For
     * example, appending "abc" gives a URL ending in "getVerifyImage?serialNum=abc". Appending
     * another "?" or a path would break the query.
     */
    public static String VerifyImageUrl = API_URL + "consumer/getVerifyImage?serialNum=";             //验证码 serialNum
    //-------------------------各种地址
    public static final String TS_IMG_URL = "http://img03.service.example/uploads/android/sbzrjyb/";             //提示图片URL  xxh图片地址
    public static String IMAGE_URL = "https://img03.service.example/uploads/";      //icon_url地址
    public static String SERVICE_IMG_API = "https://img03.service.example/uploads/app/";                  //服务详情图片URL地址
    public static String TRADE_MARK_URL = "http://img04.service.example/images/trademark/";                  //商标图片URL地址
    public static String PICTURE_URL = "http://img03.service.example/uploads/android/mipmap-hdpi/";//标准图片URL地址
    public static String PICTURE_XX_URL = "http://img03.service.example/uploads/android/mipmap-xxhdpi/";//XXH图片URL地址
    public static final String SHARE_IMG_LOGO = "https://img03.service.example/uploads/shangbiaozhuanrangjiaoyi.png";
    public static final String DEVICE_MONITOR = NEW_API_URL + "spread/deviceMonitoring/new";                              //设备监控

    /**
     * Payment channels are strings, not ints, so compare them with equals. A value read back from
     * data as "1" then matches PAY_CHANNEL_WX.
     */
    public static final String PAY_CHANNEL_WX = "1";
    public static final String PAY_CHANNEL_ZFB = "2";
    public static final String PAY_CHANNEL_UNDERLINE = "3";


    public static String TRACK_DY = NEW_API_URL + "dyTrack/click"; //域名埋点
    /**
     * The tracking event codes are non-final strings such as "0" for activation and "25" for core
     * operations. Any code can reassign them process-wide, and readers always see the current
     * value.
     */
    public static String TRACK_REGISTER = "1";                         //注册
    public static String TRACK_ACTIVATE = "0";                         //激活
    public static String TRACK_PAY = "2";                 //支付
    public static String TRACK_COREOPT = "25";         //观察，发售，专利，
    /********************************************************************************************************************************************************/
    public static final String LOGIN_PHONE = "400-000-0000";
    /**
     * This base also ends with '/', so an appended file path starts without one. It is final, so
     * it is inlined like the other constant strings.
     */
    public final static String NEW_FILE_URL = "https://img05.service.example/";      //apk文件地址、图片地址

    /*******************************************************************************************************************/

}
