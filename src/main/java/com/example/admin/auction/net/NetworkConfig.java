/*
 * Holds the server root address, the two halves of the image host, and one relative endpoint path
 * per server call, all as static strings that NetworkApi joins to the root. Only APP_STORE is
 * final; every other field is a public mutable static, so code that assigns ROOT_URL or a path
 * redirects every URL NetworkApi builds afterwards. Paths are written without a leading slash and
 * ROOT_URL ends with one, so plain concatenation gives exactly one separator. Paths are grouped by
 * their second segment, such as api/Auth, api/Addr or api/Apple.
 */
package com.example.admin.auction.net;

/**
 * 接口配置类
 */

public class NetworkConfig {
    //appstore
    public static final String APP_STORE = "48";

    //服务器根地址
    public static String ROOT_URL = "https://203.0.113.10:8000/";

    //oss图片地址
    public static String IMAGE_URL_BUCKET = "https://auction-bucket.";
    /**
     * Second half of the image host: NetworkApi.imageUrl joins IMAGE_URL_BUCKET, then this, then
     * the image key with nothing inserted, so the bucket part's trailing dot and this part's
     * trailing slash are what separate host labels and key. For key "p/1.png" the result is the
     * bucket prefix, this host text and "p/1.png" back to back; editing either half means keeping
     * those trailing characters or the image address breaks.
     */
    public static String IMAGE_URL_OSS = "oss-cn-hangzhou.aliyuncs.com/";

    //手机号登录接口
    public static String LOGIN = "api/Auth/Login";

    //手机号注册接口
    public static String REGIST = "api/Auth/Register";

    //滚动海报接口
    public static String BANNER = "api/Banner/GetAllBannerImages";

    //列表页接口
    public static String PRODUCT_LIST = "api/ShelvesManagement/GetAllCommoditiesOnAuction";
    //详情页接口
    public static String PRODUCT_DETIAL = "api/ShelvesManagement/GetOnAuctionCommodityByOnshelvesPk";

    //拍卖一次接口
    public static String AUCTION_ONCE = "api/BiddingManagement/Bid";

    //出价记录接口
    public static String AUCTION_HISTORY = "api/BiddingManagement/QueryBidHistoryByhitShelvesPk";

    //中标检查接口
    public static String CHECK_WINNER = "api/BiddingManagement/CheckWinner";

    //往期成交记录接口
    public static String WINNER_RECORD = "api/BiddingManagement/QueryPastWinnerRecordByHitShelvesPk";

    //离开商品页接口
    public static String REMOVE_CONNECTION = "api/ShelvesManagement/RemoveConnectionFromGroup";

    //我的拍卖接口
    public static String MY_AUCTION = "api/BiddingManagement/QueryInvolvedRecord";

    //刷新页接口
    public static String REFRESH_PRODUCT_LIST = "api/Latest/GetCommoditiesLatestBidInfo";

    //头条接口
    public static String HEAD_LINE = "api/Latest/LatestHeadline";

    //自动出价接口
    public static String AUTO_BID = "api/BiddingManagementAuto/SetAutoBidding";

    //取消自动出价接口
    public static String CANCEL_AUTO_BID = "api/BiddingManagementAuto/CancelAutoBidding";

    //未完成的自动出价接口
    public static String BIDDING_NOT_FINISHED = "api/BiddingManagementAuto/GetAutoBiddingNotFinished";

    //qq登录接口
    public static String THIRD_LOGIN = "api/Auth/LoginQQ";

    //用户信息接口

    public static String INFO = "api/User/Info";
    //添加收货地址接口
    public static String ADD_ADDRESS = "api/Addr/AddAddrToUser";
    //收货地址列表接口
    public static String ADDRESS_LIST = "api/Addr/GetAllAddrByUserId";
    //删除收货地址接口
    public static String DELETE_ADDRESS = "api/Addr/DeleteAddr";
    //修改收货地址接口
    public static String UPDATA_ADDRESS = "api/Addr/Modifyddr";
    //收货地址设为默认地址接口
    public static String SET_DEFAULT = "api/Addr/SetAddrDefault";
    //支付接口
    public static String PAY = "api/OrderPay/ToIapPay";

    //最新中奖记录接口
    public static String LASTEST_WINNER = "api/Latest/LatestWinningRecord";

    //创建订单接口
    public static String CREATE_ORDER = "api/OrderConfirm/CreateOrder";

    //提交订单接口
    public static String ORDER = "api/OrderConfirm/SubmitOrder";
    //软件更新接口
    public static String UPDATA = "api/App/GetLatesetVersion";
    //获取赔付竞拍商品接口
    public static String COMPENSATE = "api/WinningInsurance/GetWinningInsuranceCommodity";
    //获取赔付竞拍剩余次数接口
    public static String IS_COMPENSATE = "api/WinningInsurance/GetLeftTimes";
    //赔付竞拍竞拍接口
    public static String COMPENSATE_AUCTION = "api/WinningInsurance/SetWinningInsuranceBidding";

    //首充检查接口
    public static String FIRST_CHARGE_CHECK = "api/FirstCharge/FirstChargeCheck";
    //海报列表接口
    public static String SHOW_LIST = "api/Post/GetPosters";

    //用户名修改接口
    public static String UPDATA_NAME = "api/User/ModifyNickname";
    //用户头像修改接口
    public static String UPDATA_HEADER = "api/User/ModifyPortrait";

    //十元专场列表接口
    public static String TEN_YUAN = "api/ShelvesManagement/GetAllCommoditiesOnAuction";

    //苹果收藏列表接口
    public static String FAVOURITE = "api/Favourite/GetFavourite";

    //收藏添加苹果接口
    public static String ADD_FAVORITE ="api/Favourite/AddToFavourite" ;
    //收藏删除苹果接口
    public static String DELETE_FAVORITE = "api/Favourite/RemoveFromFavourite";

    //苹果分类接口
    public static String PRODUCT_KIND = "api/Category/GetAllCategories";

    //苹果ios端号码是否存在接口
    public static String IS_REGISTED = "api/Sms/IsPhoneNoExisted";

    //苹果50过188是否激活接口
    public static String IS_ACTIVITED = "api/Charge50_188/Charge50_188Check";
    //苹果50过188今日是否激活接口
    public static String IS_ACTIVITED_TODAY = "api/Charge50_188/TodayBonusCheck";

    //今日领取奖励接口
    public static String GET_BONUS_TODAY = "api/Charge50_188/ObtainBonus";

    //历史奖励记录接口
    public static String GET_BONUS_HISTORY = "api/Charge50_188/GetObtainRecord";

    //我的竞拍苹果接口
    public static String MY_BIDDING = "api/ShelvesManagement/GetMyBidding";
    //我的收藏苹果接口
    public static String MY_COLLECT = "api/ShelvesManagement/GetMyFavourite";
    //跟踪记录接口
    public static String RECORD = "api/UserAnalyse/AddNewOne";
    //竞拍总花费接口
    public static String PRICE_SPREAD = "api/BiddingManagement/GetTotalCost";
    //签到接口
    public static String SIGN = "api/LuckyWheel/BonusPointsEveryDay";

    //抽奖接口
    public static String DRAW = "api/LuckyWheel/LuckyWheelStart";

    //一元购列表接口
    public static String DEFAULT_PRODUCT_LIST = "api/BuyBalance/GetBuyBalanceByUid";
    //一元购详情接口
    public static String DEFAULT_PRODUCT_DETIAL = "api/BuyBalance/GetBuyBalanceDetail";
    //一元购购买记录接口
    public static String DEFAULT_BUY = "api/BuyBalance/GetBuyBalanceBuyingRecord";

    //渠道状态接口
    public static String APP_STORE_STATUS = "api/Apple/GetStatusByChannel";

    //未读消息数量接口
    public static String MSG_STATUS = "api/SystemInfo/GetMessageStatus";
    //消息系统列表接口
    public static String SYSTEM_MSG = "api/SystemInfo/GetSystemInfo";
    //设置系统消息已读接口
    public static String SYSTEM_MSG_ISREAD = "api/SystemInfo/ReadOneSystemInfo";
    //获奖消息列表接口
    public static String WINNER_MSG = "api/SystemInfo/GetWinningInfo";
    //设置获奖消息已读接口
    public static String WINNER_MSG_ISREAD = "api/SystemInfo/ReadOneWinningInfo";
    //订单时间线接口
    public static String ORDER_TIME_LINE = "api/OrderConfirm/GetWinningOrderTimeLine";
    //订单信息接口
    public static String ORDER_INFO = "api/BiddingManagement/GetOrderInfo";

    //确认收货接口
    public static String SURE_ORDER = "api/OrderConfirm/WinningOrderReceiveConfirm";

    //晒单成功后修改接口
    public static String SHOW_SUCCESS = "api/OrderConfirm/WinningOrderPostSuccess";

    //米橘币列表商品接口
    public static String MJB_PRODUCT_LIST = "api/Apple/GetCommodities";

    //米橘币商品详情接口
    public static String MJB_PRODUCT_DETIAL = "api/Apple/GetIosCommidityDetail";

    //米橘币收藏列表接口
    public static String MJB_FAVORITE= "api/Apple/GetIosFavourite";

    //米橘币收藏添加接口
    public static String MJB_ADD_FAVORITE = "api/Apple/IosAddFavourite";

    //米橘币收藏删除接口
    public static String MJB_DELETE_FAVORITE = "api/Apple/IosRemoveFavourite";

    //米橘币分类接口
    public static String MJB_PRODUCT_KIND = "api/Apple/GetAllIosCategories";
    //米橘币分类列表接口
    public static String MJB_PRODUCT_KIND_LIST = "api/Apple/GetIosCommodies";
    //支付宝微信支付查询接口
    public static String WEBPAY_STATUS = "api/OrderPay/WebPayStatusCallback";
    //所有优惠券列表
    public static String GET_ALL_COUPONS = "api/Apple/GetAllCoupons";
    //使用某个优惠券
    public static String USE_COUPON = "api/Apple/UseOneCoupon";

}
