/*
 * Builds full request URLs for the auction client's server calls by joining NetworkConfig's root
 * address with one relative endpoint path per method, plus one helper that turns an image key into
 * a full image address. Every method is static and stateless, and reads the NetworkConfig fields
 * at call time, so reassigning ROOT_URL or a path changes every URL built afterwards. The joins
 * add no separators or query strings: they depend on ROOT_URL ending with a slash and on each path
 * starting without one. Call order does not matter.
 */
package com.example.admin.auction.net;

/**
 * Holds no fields and every member is static, so it is used without creating an instance.
 */
public class NetworkApi {
    //拼接图片url
    public static String imageUrl(String image) {
        // Concatenates bucket prefix, storage host and key with nothing inserted, so a key like
        // "p/1.png" lands straight after the host's trailing slash; a key with a leading slash
        // would give a double slash, and a null key becomes the text "null".
        return NetworkConfig.IMAGE_URL_BUCKET +
                NetworkConfig.IMAGE_URL_OSS + image;
    }
    //手机号登录接口
    public static String loginUrl() {
        // With ROOT_URL ending in "/" and LOGIN starting with "api", the result is the root
        // followed directly by "api/Auth/Login".
        return NetworkConfig.ROOT_URL + NetworkConfig.LOGIN;
    }

    //手机号注册接口
    public static String registUrl() {
        return NetworkConfig.ROOT_URL + NetworkConfig.REGIST;
    }

    //滚动海报接口
    public static String banner() {
        return NetworkConfig.ROOT_URL +NetworkConfig.BANNER;
    }

    //列表页接口
    public static String productListUrl() {
        return NetworkConfig.ROOT_URL + NetworkConfig.PRODUCT_LIST;
    }

    //详情页接口
    public static String productDetialUrl() {
        return NetworkConfig.ROOT_URL + NetworkConfig.PRODUCT_DETIAL;
    }

    //拍卖一次接口
    public static String auctionOnce() {
        // Targets the BiddingManagement group, as do auctionHistory, winnerRecord, myAuction,
        // priceSpread and orderInfo.
        return NetworkConfig.ROOT_URL + NetworkConfig.AUCTION_ONCE;
    }

    //出价记录接口
    public static String auctionHistory() {
        return NetworkConfig.ROOT_URL + NetworkConfig.AUCTION_HISTORY;
    }

    //往期成交记录接口
    public static String winnerRecord() {
        return NetworkConfig.ROOT_URL + NetworkConfig.WINNER_RECORD;
    }

    //离开商品页接口
    public static String removeConnection() {
        // Resolves to the ShelvesManagement group's RemoveConnectionFromGroup path, alongside the
        // list, detail, ten-yuan, my-bidding and my-collect endpoints.
        return NetworkConfig.ROOT_URL + NetworkConfig.REMOVE_CONNECTION;
    }

    //我的拍卖接口
    public static String myAuction() {
        return NetworkConfig.ROOT_URL + NetworkConfig.MY_AUCTION;
    }

    //刷新页接口
    public static String freshProductList() {
        // freshProductList, headLine and lastestWinner all resolve under the api/Latest group.
        return NetworkConfig.ROOT_URL + NetworkConfig.REFRESH_PRODUCT_LIST;
    }

    //头条接口
    public static String headLine() {
        return NetworkConfig.ROOT_URL + NetworkConfig.HEAD_LINE;
    }

    /**
     * Returns the set-automatic-bidding address; it, cancelAutoBid and biddingNotFinished are the
     * three methods on the BiddingManagementAuto group.
     */
    public static String autoBid() {
        return NetworkConfig.ROOT_URL + NetworkConfig.AUTO_BID;
    }

    /**
     * Address for cancelling automatic bidding, built the same way as autoBid from the current
     * root.
     */
    public static String cancelAutoBid() {
        return NetworkConfig.ROOT_URL + NetworkConfig.CANCEL_AUTO_BID;
    }

    /**
     * Address that lists automatic bids not yet finished, per its GetAutoBiddingNotFinished
     * segment.
     */
    public static String biddingNotFinished() {
        return NetworkConfig.ROOT_URL + NetworkConfig.BIDDING_NOT_FINISHED;
    }


    //qq登录接口
    public static String thirdLogin() {
        // Shares the api/Auth group with loginUrl and registUrl; only the last segment differs.
        return NetworkConfig.ROOT_URL + NetworkConfig.THIRD_LOGIN;
    }

    //用户信息接口
    public static String info() {
        return NetworkConfig.ROOT_URL + NetworkConfig.INFO;
    }

    //添加收货地址接口
    public static String addAddress() {
        // The five address methods share the api/Addr prefix and differ only in the final segment.
        return NetworkConfig.ROOT_URL + NetworkConfig.ADD_ADDRESS;
    }

    //收货地址列表接口
    public static String addressList() {
        return NetworkConfig.ROOT_URL + NetworkConfig.ADDRESS_LIST;
    }

    //删除收货地址接口
    public static String deleteAddress() {
        return NetworkConfig.ROOT_URL + NetworkConfig.DELETE_ADDRESS;
    }

    //修改收货地址接口
    public static String updataAddress() {
        return NetworkConfig.ROOT_URL + NetworkConfig.UPDATA_ADDRESS;
    }

    //收货地址设为默认地址接口
    public static String setDefault() {
        return NetworkConfig.ROOT_URL + NetworkConfig.SET_DEFAULT;
    }

    //支付接口
    public static String pay() {
        // Joins the OrderPay group's ToIapPay path; webpayStatus uses the same OrderPay group for
        // its status query.
        return NetworkConfig.ROOT_URL + NetworkConfig.PAY;
    }

    //最新中奖记录接口
    public static String lastestWinner() {
        return NetworkConfig.ROOT_URL + NetworkConfig.LASTEST_WINNER;
    }

    //创建订单接口
    public static String createOrder() {
        // createOrder, order, orderTimeLine and sureOrder all resolve under api/OrderConfirm.
        return NetworkConfig.ROOT_URL + NetworkConfig.CREATE_ORDER;
    }

    //提交订单接口
    public static String order() {
        return NetworkConfig.ROOT_URL + NetworkConfig.ORDER;
    }

    //软件更新接口
    public static String updata() {
        // Joins the api/App version path, the only method under that group.
        return NetworkConfig.ROOT_URL + NetworkConfig.UPDATA;
    }

    //获取赔付竞拍商品接口
    public static String compensate() {
        // compensate, isCompensate and compensateAuction form the WinningInsurance group:
        // commodity list, remaining times, and bidding.
        return NetworkConfig.ROOT_URL + NetworkConfig.COMPENSATE;
    }

    //获取赔付竞拍剩余次数接口
    public static String isCompensate() {
        return NetworkConfig.ROOT_URL + NetworkConfig.IS_COMPENSATE;
    }
    //赔付竞拍竞拍接口
    public static String compensateAuction() {
        return NetworkConfig.ROOT_URL + NetworkConfig.COMPENSATE_AUCTION;
    }

    //首充检查接口
    public static String firstChargeCheck() {
        return NetworkConfig.ROOT_URL + NetworkConfig.FIRST_CHARGE_CHECK;
    }
    //海报列表接口
    public static String showList() {
        return NetworkConfig.ROOT_URL + NetworkConfig.SHOW_LIST;
    }

    //用户名修改接口
    public static String updataName() {
        return NetworkConfig.ROOT_URL + NetworkConfig.UPDATA_NAME;
    }
    //用户头像修改接口
    public static String updataPhoto() {
        return NetworkConfig.ROOT_URL + NetworkConfig.UPDATA_HEADER;
    }

    //十元专场接口
    public static String tenYuan() {
        // TEN_YUAN holds the same path text as PRODUCT_LIST, so this returns a string equal to
        // productListUrl(); giving TEN_YUAN its own value is the only way to make the two differ
        // here.
        return NetworkConfig.ROOT_URL + NetworkConfig.TEN_YUAN;
    }

    //苹果收藏列表接口
    public static String favourite() {
        // favourite, addFavourite and deleteFavourite use api/Favourite, while the mjb favourite
        // methods further down use api/Apple.
        return NetworkConfig.ROOT_URL + NetworkConfig.FAVOURITE;
    }

    //收藏添加苹果接口
    public static String addFavourite() {
        return NetworkConfig.ROOT_URL + NetworkConfig.ADD_FAVORITE;
    }
    //收藏删除苹果接口
    public static String deleteFavourite() {
        return NetworkConfig.ROOT_URL + NetworkConfig.DELETE_FAVORITE;
    }

    //苹果分类接口
    public static String productKind() {
        return NetworkConfig.ROOT_URL + NetworkConfig.PRODUCT_KIND;
    }

    //苹果ios端号码是否存在接口
    public static String isRegisted() {
        // Uses the api/Sms group with the IsPhoneNoExisted segment.
        return NetworkConfig.ROOT_URL + NetworkConfig.IS_REGISTED;
    }
    //苹果50过188是否激活接口
    public static String isActivited() {
        // isActivited, isActivitedToday, getBonusToday and getBonusHistory all share the
        // Charge50_188 group, whose underscore is kept as written in the path.
        return NetworkConfig.ROOT_URL + NetworkConfig.IS_ACTIVITED;
    }
    //苹果50过188今日是否激活接口
    public static String isActivitedToday() {
        return NetworkConfig.ROOT_URL + NetworkConfig.IS_ACTIVITED_TODAY;
    }

    //今日领取奖励接口
    public static String getBonusToday() {
        return NetworkConfig.ROOT_URL + NetworkConfig.GET_BONUS_TODAY;
    }

    //历史奖励记录接口
    public static String getBonusHistory() {
        return NetworkConfig.ROOT_URL + NetworkConfig.GET_BONUS_HISTORY;
    }

    //我的竞拍苹果接口
    public static String myBidding() {
        return NetworkConfig.ROOT_URL + NetworkConfig.MY_BIDDING;
    }
    //我的收藏苹果接口
    public static String myCollect() {
        return NetworkConfig.ROOT_URL + NetworkConfig.MY_COLLECT;
    }
    //跟踪记录接口
    public static String record() {
        return NetworkConfig.ROOT_URL + NetworkConfig.RECORD;
    }
    //竞拍总花费接口
    public static String priceSpread() {
        return NetworkConfig.ROOT_URL + NetworkConfig.PRICE_SPREAD;
    }
    //签到接口
    public static String sign() {
        // sign and draw both use the LuckyWheel group: the daily points path and the wheel start
        // path.
        return NetworkConfig.ROOT_URL + NetworkConfig.SIGN;
    }

    //抽奖接口
    public static String draw() {
        return NetworkConfig.ROOT_URL + NetworkConfig.DRAW;
    }

    //一元购列表接口
    public static String defaultProductList() {
        // The three default methods share api/BuyBalance: list by user, detail, and buying record.
        return NetworkConfig.ROOT_URL + NetworkConfig.DEFAULT_PRODUCT_LIST;
    }
    //一元购详情接口
    public static String defaultProductDetial() {
        return NetworkConfig.ROOT_URL + NetworkConfig.DEFAULT_PRODUCT_DETIAL;
    }
    //一元购购买记录接口
    public static String defaultBuy() {
        return NetworkConfig.ROOT_URL + NetworkConfig.DEFAULT_BUY;
    }
    //渠道状态接口
    public static String appStoreStatus() {
        // appStoreStatus, the mjb methods and both coupon methods resolve under the api/Apple
        // group.
        return NetworkConfig.ROOT_URL + NetworkConfig.APP_STORE_STATUS;
    }
    //未读消息数量接口
    public static String msgStatus() {
        // msgStatus and the four system or winner message methods use api/SystemInfo; the
        // read-marking ones carry ReadOne segments, one message per call.
        return NetworkConfig.ROOT_URL + NetworkConfig.MSG_STATUS;
    }
    //消息系统列表接口
    public static String systemMsg() {
        return NetworkConfig.ROOT_URL + NetworkConfig.SYSTEM_MSG;
    }
    //设置系统消息已读接口
    public static String systemMsgIsread() {
        return NetworkConfig.ROOT_URL + NetworkConfig.SYSTEM_MSG_ISREAD;
    }
    //获奖消息列表接口
    public static String winnerMsg() {
        return NetworkConfig.ROOT_URL + NetworkConfig.WINNER_MSG;
    }
    //设置获奖消息已读接口
    public static String winnerMsgIsread() {
        return NetworkConfig.ROOT_URL + NetworkConfig.WINNER_MSG_ISREAD;
    }
    //订单时间线接口
    public static String orderTimeLine() {
        return NetworkConfig.ROOT_URL + NetworkConfig.ORDER_TIME_LINE;
    }
    //订单信息接口
    public static String orderInfo() {
        return NetworkConfig.ROOT_URL + NetworkConfig.ORDER_INFO;
    }

    //确认收货接口
    public static String sureOrder() {
        return NetworkConfig.ROOT_URL + NetworkConfig.SURE_ORDER;
    }

    //米橘币列表商品接口
    public static String mjbProductList() {
        return NetworkConfig.ROOT_URL + NetworkConfig.MJB_PRODUCT_LIST;
    }

    //米橘币商品详情接口
    public static String mjbProductDetial() {
        return NetworkConfig.ROOT_URL + NetworkConfig.MJB_PRODUCT_DETIAL;
    }

    //米橘币收藏列表接口
    public static String mjbFavourite() {
        return NetworkConfig.ROOT_URL + NetworkConfig.MJB_FAVORITE;
    }

    //米橘币收藏添加接口
    public static String mjbAddFavorite() {
        return NetworkConfig.ROOT_URL + NetworkConfig.MJB_ADD_FAVORITE;
    }

    //米橘币收藏删除接口
    public static String mjbDeleteFavorite() {
        return NetworkConfig.ROOT_URL + NetworkConfig.MJB_DELETE_FAVORITE;
    }

    //米橘币分类接口
    public static String mjbProductKind() {
        return NetworkConfig.ROOT_URL + NetworkConfig.MJB_PRODUCT_KIND;
    }

    //米橘币分类列表接口
    public static String mjbProductKindList() {
        return NetworkConfig.ROOT_URL + NetworkConfig.MJB_PRODUCT_KIND_LIST;
    }

    //支付宝微信支付查询接口
    public static String webpayStatus() {
        // Resolves to the WebPayStatusCallback path under OrderPay.
        return NetworkConfig.ROOT_URL + NetworkConfig.WEBPAY_STATUS;
    }

    //所有优惠券列表
    public static String getAllCoupons() {
        return NetworkConfig.ROOT_URL + NetworkConfig.GET_ALL_COUPONS;
    }
    //使用某个优惠券
    public static String useCoupon() {
        // Like every builder here it appends nothing beyond the path, so anything identifying the
        // coupon is not part of this string.
        return NetworkConfig.ROOT_URL + NetworkConfig.USE_COUPON;
    }

}
