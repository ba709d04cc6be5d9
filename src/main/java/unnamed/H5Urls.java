package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.business.net.NetRequestUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class H5Urls {
    /**
     * Relative paths, appended to the base URL from NetRequestUtils.getBaseUrl. A path ending in
     * '=' takes a value written straight after it, as when shopTypePath plus shopType 2 gives
     * ...&shopType=2.
     */
    private static final String signedTaskCenterPath = "qn/common?funid=40001&sign=1&service=quTaskCenter";
    private static final String userAgreementPath = "hh-frontend/user/agreement";
    private static final String userPolicyPath = "hh-frontend/user/policy";
    /**
     * Its page_entrance value is non-ASCII text; URLEncoder turns it into percent-escaped bytes
     * together with the rest of the page URL when masterPopupWebUrl wraps it.
     */
    private static final String masterPopupPath = "qn/common?funid=119&page_entrance=首页师徒弹窗";

    private static final String faqBase = "qn/common?funid=9&qa=base";
    private static final String shopTypePath = "qn/common?funid=12&shopType=";

    private static final String taskCenterPath = "qn/common?funid=40001&service=quTaskCenter";
    private static final String rebateIncomePath = "qn/common?funid=18";
    private static final String strategyGuidePath = "qn/common?funid=5";
    private static final String rebateRuleUrl = "qn/common?funid=57&rebate=";
    private static final String rebateProductPath = "qn/common?funid=176&prdid=";
    private static final String savingTutorialPath = "qn/common?funid=90";
    private static final String accountPath = "qn/common?funid=10047&service=quAccount";
    private static final String activityOrderPath = "qn/common?funid=50120&service=quActivity";
    private static final String cashbackRedPacketPath = "qn/common?funid=50132&service=quActivity";
    private static final String sourceTrackUrl = "qn/common?funid=145&from=";
    private static final String skuOrderPath = "qn/common?funid=35012&service=quMall";
    public static final String signInPath = "qn/common?funid=111&sign=1";
    public static final String inviteCodePath = "qn/common?funid=4&enter=my";
    public static final String mallListPath = "qn/common?funid=30308&service=quMall";
    public static final String commissionPath = "qn/common?funid=35";
    public static final String recommendPath = "qn/common?funid=70";
    public static final String targetGoodsMallPath = "qn/common?funid=30307&service=quMall";
    public static final String taskListPath = "qn/common?funid=46";
    public static final String rewardListPath = "qn/common?funid=47";
    public static final String exchangeRecordPath = "qn/common?funid=48";
    public static final String newbieGiftPath = "qn/common?funid=88";
    public static final String shopListPath = "qn/common?funid=51";
    public static final String zeroBuyActivityPath = "qn/common?funid=53&isApp=true";
    public static final String couponTabPath = "qn/common?funid=30205&service=quMall&tab=2";
    public static final String categoryTabPath = "qn/common?funid=63&tabId=90010";
    /**
     * personalTabPath and shopDetailPath fix env=product in the page query whatever base URL is
     * chosen, and both end in '=' so the tab index or shop id is appended directly.
     */
    public static final String personalTabPath = "qn/common?funid=85&brower=app&env=product&role=per&tab=";
    public static final String shopDetailPath = "qn/common?funid=86&brower=app&env=product&role=per&shop=";
    /**
     * Both activity paths end with id=, so the id argument of sourceActivityWebUrl becomes the
     * value of that parameter.
     */
    public static final String sourceActivityPath = "qn/common?funid=30109&service=quMall&type=source&activityId=1&role=new&id=";
    public static final String productActivityPath = "qn/common?funid=30109&service=quMall&type=product&activityId=1&role=new&id=";
    public static final String lossGuidePath = "qn/common?funid=30102&service=quMall&showLossGuide=1";
    /**
     * Same text that isShareTaskUrl searches for; shareTaskUrl opens this path.
     */
    public static final String balancePath = "qn/common?funid=102";
    public static final String lossMallPath = "qn/common?funid=30102&service=quMall";


    /**
     * A complete vipgift link with a JSON object in shopParams, not a relative path like the other
     * constants.
     */
    private static final String shoppingHandlePath = "vipgift://com.obraren.vipgift/mall/handleShopping?shopType=0&shopParams={\"pageType\":\"1\", \"id\":\"521808209283\"}";

    private static final String walletPagePath = "qn/common?funid=10012&service=quAccount";

    private static final String snsPath = "qn/common?funid=20201&service=quSns";
    private static final String faqPath = "qn/common?funid=8";

    private static final String rebateFaqPath = "qn/common?funid=9&qa=fanli";

    /**
     * Picks between two absolute URLs instead of joining a path to the base. Only a base URL
     * equal, character for character and with its trailing slash, to the one test host yields the
     * test URL; every other base yields the production URL. Both results keep the literal
     * placeholders SECURITYCODE and PRODUCTID, which nothing here replaces.
     */
    public static String productSecurityUrl() {
        final String url = "http://test.mall.example/qn/common?funid=30512&service=quMall&securityCode=SECURITYCODE&productId=PRODUCTID";
        final String productUrl = "http://page.mall.example/qn/common?funid=30512&service=quMall&securityCode=SECURITYCODE&productId=PRODUCTID";
        return NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()).equals("http://hhtest.backend.example/") ? url : productUrl;
    }

    /**
     * Returns a plain http URL, not a deep link. The host and the env query value, 0 for test and
     * 1 otherwise, follow NetRequestUtils.isTestEnv rather than the debug flag used elsewhere.
     */
    public static String shareTaskWebUrl() {
        if (NetRequestUtils.isTestEnv()) {
            final String target = "qn/common?funid=112&needCode=1&share_platform=1&env=0";
            return "http://test.portal.example/" + target;

        } else {
            final String target = "qn/common?funid=112&needCode=1&share_platform=1&env=1";
            return "http://qu.company.example/" + target;
        }
    }

    public static String couponWebUrl() {
        // Encoding the whole page URL turns its ? into %3F, each & into %26 and each = into %3D.
        // That way tab=2 stays inside the htmlUrl value instead of becoming a separate parameter
        // of the vipgift link; the other builders rely on the same step.
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + couponTabPath;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?title=优惠券&withHead=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String inviteCodeWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + inviteCodePath;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?title=邀请码说明&withHead=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String walletWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + walletPagePath;
        // Logs at error level, under tag cpt, a string built by the same expression as the return
        // value; keep the two expressions in step when changing either.
        Log.e("cpt", "钱包地址:vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "title=我的钱包&withHead=true&usePost=false&checkLogin=true&htmlUrl=" + URLEncoder.encode(pageUrl));
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "title=我的钱包&withHead=true&usePost=false&checkLogin=true&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String taskCenterWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + taskCenterPath;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "showTitle=true&withHead=true&usePost=false&checkLogin=true&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String signInWebUrl(int launchSource) {
        // launchSource is appended as decimal text before encoding, so it travels inside htmlUrl:
        // launchSource 3 adds &sign_in_entrance_source=3, which shows in the link as
        // %26sign_in_entrance_source%3D3.
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + signInPath + "&sign_in_entrance_source=" + launchSource;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "showTitle=true&withHead=true&usePost=false&isFromSignUp=true&htmlUrl=" +
                URLEncoder.encode(pageUrl);
    }

    /**
     * The result carries the page twice. htmlUrl holds the encoded page URL. targetUri holds the
     * encoding of webTarget + pageUrl, where pageUrl is still raw. Decoding targetUri once gives a link
     * whose htmlUrl is not encoded.
     */
    public static String zeroWealthSignUrl(int launchSource) {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + signedTaskCenterPath + "&sign_in_entrance_source=" + launchSource;

        // pathId is CodeHolder.Codes.firstCode, so the link carries pathId=A1; zeroWealthUrl
        // builds a link with the other parameters but no pathId.
        String webTarget = "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?title=零钱中心&" +
                "withHead=true&usePost=false&pathId=" +
                CodeHolder.Codes.firstCode + "&checkLogin=true&isFromSignUp=true&htmlUrl=";

        // webTarget ends with htmlUrl=, so appending the raw pageUrl gives a complete link before
        // it is encoded as the targetUri value.
        String targetUrl = "&targetUri=" + URLEncoder.encode(webTarget + pageUrl);

        return webTarget + URLEncoder.encode(pageUrl) + targetUrl;
    }

    public static String zeroWealthUrl(int launchSource) {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + signedTaskCenterPath + "&sign_in_entrance_source=" + launchSource;
        // pageUrl is deliberately left raw in webTarget. It is encoded once when webTarget is put
        // into targetUri, the same layering as zeroWealthSignUrl but without pathId.
        String webTarget = "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?title=零钱中心&" +
                "withHead=true&usePost=false&checkLogin=true&isFromSignUp=true&htmlUrl=" + pageUrl;
        // The outer prefix repeats webTarget's parameters as separate text, so a flag added to one
        // must also be added to the other for htmlUrl and targetUri to describe the same page.
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?title=零钱中心&" +
                "withHead=true&usePost=false&checkLogin=true&isFromSignUp=true&htmlUrl=" + URLEncoder.encode(pageUrl)
                + "&targetUri=" + URLEncoder.encode(webTarget);
    }


    /**
     * faqWebUrl opens the same faqPath; this one sends a fixed title, while faqWebUrl sends
     * showTitle=true and no title.
     */
    public static String faqPlainWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + faqPath;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "title=常见问题&withHead=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    /**
     * Wraps userAgreementUrl, so the raw agreement URL and this deep link always share one base
     * URL.
     */
    public static String userAgreementWebUrl() {
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?title=用户协议&withHead=true&usePost=false&htmlUrl=" + URLEncoder.encode(userAgreementUrl());
    }

    /**
     * Returns the unencoded http page URL itself rather than a deep link.
     */
    public static String userAgreementUrl() {
        return NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + userAgreementPath;
    }

    public static String privacyPolicyWebUrl() {
        String encodeUrl = null;
        try {
            // The two-argument encode names UTF-8 explicitly and declares the checked
            // UnsupportedEncodingException; every Java platform must support UTF-8, so the catch
            // exists to satisfy the compiler's checked-exception rule.
            encodeUrl = URLEncoder.encode(NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + userPolicyPath, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?title=隐私政策&withHead=true&usePost=false&htmlUrl=" + encodeUrl;
    }

    public static String rebateProductWebUrl() {
        // AppConfig.productName is appended straight after prdid=. The title is a single space and
        // hideLine=true is added.
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + rebateProductPath + AppConfig.productName;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?title= &hideLine=true&withHead=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String certificateWebUrl() {
        // An absolute image address that ignores the debug flag; only the file name varies, so a
        // productName of x gives business_certificate_x.png.
        String pageUrl = "https://gamerelease.backend.example/business_certificate_" + AppConfig.productName + ".png";
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?title=证照信息&withHead=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String strategyGuideWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + strategyGuidePath;
        // Carries only title and htmlUrl, none of the withHead or usePost flags the other links
        // set.
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?title=赚钱攻略&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String rebateRuleWebUrl(double rebate) {
        // rebate is turned into text by Double.toString: 0.35 gives rebate=0.35, 5 gives
        // rebate=5.0, and 0.0001 gives rebate=1.0E-4.
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + rebateRuleUrl + rebate;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?title=商品返利规则&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String rebateFaqWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + rebateFaqPath;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?title=常见问题-购物返利&withHead=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String basicFaqWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + faqBase;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?title=常见问题-基本使用&withHead=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    /**
     * The title is shopName followed by a fixed suffix, and shopType becomes the value of
     * shopType= in the page URL, so 2 gives ...&shopType=2 before encoding.
     */
    public static String shopTypeWebUrl(String shopName, int shopType) {
        StringBuffer sb = new StringBuffer("vipgift://com.obraren.vipgift/web/CommonWebViewActivity?");
        sb.append("title=");
        // shopName is appended without encoding, so an & or = inside it would end the title value
        // and start another parameter.
        sb.append(shopName);
        sb.append("返利须知");
        sb.append("&htmlUrl=");
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + shopTypePath + shopType;
        sb.append(URLEncoder.encode(pageUrl));
        return sb.toString();
    }

    /**
     * Argument names differ from the query keys: isUsers goes to mall, integral to integral1,
     * extraIntegral to integral2, and isExtra to isPayTribute as true or false. A null isUsers is
     * appended as the text null.
     */
    public static String integralWebUrl(String isUsers, int integral, int extraIntegral, boolean isExtra) {
        StringBuffer sb = new StringBuffer("vipgift://com.obraren.vipgift/web/CommonWebViewActivity?");
        sb.append("title=获取趣币&htmlUrl=");
        String pageUrl = new StringBuffer(NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()))
                .append(rebateIncomePath)
                .append("&mall=").append(isUsers)
                .append("&integral1=").append(integral)
                .append("&integral2=").append(extraIntegral)
                .append("&isPayTribute=").append(isExtra).toString();

        sb.append(URLEncoder.encode(pageUrl));
        return sb.toString();
    }

    /**
     * Uses the same page path as integralWebUrl but other keys: rebate goes to rate, returnRate to
     * money and isExtraRate to isPayTribute. Doubles are written by Double.toString, so 3 becomes
     * 3.0.
     */
    public static String cashbackWebUrl(String isUsers, double rebate, double returnRate, boolean isExtraRate) {
        StringBuffer sb = new StringBuffer("vipgift://com.obraren.vipgift/web/CommonWebViewActivity?");
        sb.append("title=获取返现&htmlUrl=");
        String pageUrl = new StringBuffer(NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()))
                .append(rebateIncomePath)
                .append("&mall=").append(isUsers)
                .append("&rate=").append(rebate)
                .append("&money=").append(returnRate)
                .append("&isPayTribute=").append(isExtraRate).toString();
        sb.append(URLEncoder.encode(pageUrl));
        return sb.toString();
    }


    /**
     * This and the list builders after it share one flag set, withHead, usePost=false and
     * showTitle, and send no title.
     */
    public static String mallCouponWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + mallListPath;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "withHead=true&usePost=false&showTitle=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String commissionWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + commissionPath;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "showTitle=true&withHead=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String recommendWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + recommendPath;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "showTitle=true&withHead=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String targetMallWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + targetGoodsMallPath;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "withHead=true&usePost=false&showTitle=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    /**
     * glodsId is appended raw before encoding; this method and targetMallWebUrl open the same path
     * and differ only by this targetGoods value, as shopListTargetWebUrl does for shopListWebUrl.
     */
    public static String targetGoodsWebUrl(String glodsId) {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + targetGoodsMallPath + "&targetGoods=" + glodsId;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "withHead=true&usePost=false&showTitle=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String shopListWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + shopListPath;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "withHead=true&usePost=false&showTitle=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String shopListTargetWebUrl(String id) {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + shopListPath + "&targetGoods=" + id;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "withHead=true&usePost=false&showTitle=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String taskListWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + taskListPath;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "withHead=true&usePost=false&showTitle=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String rewardListWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + rewardListPath;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "withHead=true&usePost=false&showTitle=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String exchangeRecordWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + exchangeRecordPath;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "withHead=true&usePost=false&showTitle=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String newbieGiftWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + newbieGiftPath;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "withHead=true&usePost=false&showTitle=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    /**
     * activityId becomes activityType, and isHistoryZero becomes isNewZero as 1 or 0: arguments 5
     * and true give &activityType=5&isNewZero=1.
     */
    public static String zeroBuyWebUrl(int activityId, boolean isHistoryZero) {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + zeroBuyActivityPath + "&activityType=" + activityId + "&isNewZero=" + (isHistoryZero ? 1 : 0);
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "withHead=true&usePost=false&showTitle=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String categoryWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + categoryTabPath;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "withHead=true&usePost=false&showTitle=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    /**
     * tabIndex is appended after tab=, so 2 gives tab=2; env stays product because it is fixed
     * inside personalTabPath.
     */
    public static String personalTabWebUrl(int tabIndex) {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + personalTabPath + tabIndex;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "withHead=true&usePost=false&showTitle=true&usePost=false&&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String sourceActivityWebUrl(String id) {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + sourceActivityPath + id;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "withHead=true&usePost=false&showTitle=true&usePost=false&&htmlUrl=" + URLEncoder.encode(pageUrl);
    }


    /**
     * id becomes the shop value, and isFullScreen=true is added to the flags.
     */
    public static String shopDetailWebUrl(String id) {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + shopDetailPath + id;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "withHead=true&usePost=false&showTitle=true&usePost=false&isFullScreen=true&htmlUrl=" + URLEncoder.encode(pageUrl);
    }


    /**
     * Ignores the base URL: NetRequestUtils.isTestEnv picks both the host and the env value, test
     * or product, and the tab is always 0.
     */
    public static String personalCenterWebUrl() {
        if (NetRequestUtils.isTestEnv()) {
            String pageUrl = "http://test.portal.example/qn/common?funid=85&brower=app&env=test&role=per&tab=0";
            return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                    "withHead=true&usePost=false&showTitle=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
        } else {
            String pageUrl = "http://qu.portal.example/qn/common?funid=85&brower=app&env=product&role=per&tab=0";
            return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                    "withHead=true&usePost=false&showTitle=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
        }
    }


    /**
     * Passing null leads to the branch without youzanOrderId, because TextUtils.isEmpty treats
     * null and the empty string alike.
     */
    public static String lossGuideWebUrl() {
        return lossGuideWebUrlWithOrder(null);
    }

    public static String lossGuideWebUrlWithOrder(String youzanOrderId) {
        String webUrl = "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?withHead=true&" +
                "usePost=false&showTitle=true&usePost=false&checkLogin=true&htmlUrl=";

        // A non-empty youzanOrderId such as 123 adds &youzanOrderId=123 to the page URL before
        // encoding; null or empty leaves it out.
        String value = TextUtils.isEmpty(youzanOrderId) ? URLEncoder.encode(NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + lossGuidePath) :
                URLEncoder.encode(NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + lossGuidePath + "&youzanOrderId=" + youzanOrderId);

        // htmlUrl must be filled in before targetUri is made, since targetUri copies webUrl as it
        // stands.
        webUrl += value;

        // webUrl already holds the encoded page URL, so the page URL is encoded twice inside
        // targetUri: an & becomes %26 in htmlUrl and %2526 in targetUri. lossMallTargetUrl and
        // accountTargetUrl put the raw page URL into targetUri instead, giving %26 there.
        String targetUri = "&targetUri=" + URLEncoder.encode(webUrl);
        return webUrl + targetUri;
    }

    /**
     * Opens balancePath, the text isShareTaskUrl looks for; the returned link holds that text only
     * in encoded form.
     */
    public static String shareTaskUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + balancePath;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "withHead=true&usePost=false&showTitle=true&checkLogin=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }


    /**
     * Navigates at once instead of returning a link: tabType is sent as the int extra tabValue and
     * type as classifyIndex.
     */
    public static void openMainActivity(int tabType, int type) {
        ARouter.getInstance().build("/main/main/MainActivity")
                .withInt("tabValue", tabType)
                .withInt("classifyIndex", type)
                .navigation();
    }

    public static String savingTutorialWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + savingTutorialPath;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?title=省钱教程&withHead=true&usePost=false&htmlUrl=" +
                URLEncoder.encode(pageUrl);
    }


    public static String lossMallTargetUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + lossMallPath;

        // webUrl embeds the raw pageUrl and is encoded once for targetUri, while the returned
        // prefix gets pageUrl encoded; accountTargetUrl follows the same layout with accountPath.
        String webUrl = "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "withHead=true&usePost=false&showTitle=true&usePost=false&checkLogin=true&htmlUrl=" + pageUrl;

        String targetUrl = "&targetUri=" + URLEncoder.encode(webUrl);

        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "withHead=true&usePost=false&showTitle=true&usePost=false&checkLogin=true&htmlUrl=" + URLEncoder.encode(pageUrl) + targetUrl;
    }

    public static String accountTargetUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + accountPath;
        String webUrl = "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "withHead=true&usePost=false&showTitle=true&usePost=false&checkLogin=true&htmlUrl=" + pageUrl;

        String targetUrl = "&targetUri=" + URLEncoder.encode(webUrl);

        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "withHead=true&usePost=false&showTitle=true&usePost=false&checkLogin=true&htmlUrl=" + URLEncoder.encode(pageUrl) + targetUrl;
    }

    /**
     * openId is written as userId and comes before orderId in the query, although it is the second
     * argument: orderId 7 and openId u give &userId=u&orderId=7.
     */
    public static String activityOrderWebUrl(String orderId, String openId) {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug())
                + activityOrderPath
                + "&userId=" + openId
                + "&orderId=" + orderId;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "withHead=true&usePost=false&showTitle=true&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String cashbackRedPacketWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + cashbackRedPacketPath;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?" +
                "withHead=true&usePost=false&title=返现红包&checkLogin=true&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    /**
     * Passes url as a string extra rather than as query text, so it is not URL-encoded here; the
     * three boolean extras mirror the withHead, usePost and showTitle flags the string links
     * carry.
     */
    public static void openWebView(String url) {
        ARouter.getInstance().build("/web/CommonWebViewActivity")
                .withBoolean("withHead", true)
                .withBoolean("usePost", false)
                .withBoolean("showTitle", true)
                .withString("htmlUrl", url)
                .navigation();
    }

    /**
     * url must not be null, since contains would throw NullPointerException. The test is a plain
     * substring search on unencoded text. It matches a raw page URL built from balancePath, and
     * also one holding qn/common?funid=1020. It does not match a link from shareTaskUrl, where ?
     * and = appear as %3F and %3D.
     */
    public static boolean isShareTaskUrl(String url) {
        String shareTaskUrl = "qn/common?funid=102";
        return url.contains(shareTaskUrl);
    }

    /**
     * Inside this method the name sourceTrackUrl refers to the static field, not the method; the
     * result is a raw http URL with putId appended after from=.
     */
    public static String sourceTrackUrl(String putId) {
        return NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + sourceTrackUrl + putId;
    }

    /**
     * Encodes with Android's Uri.encode rather than URLEncoder: a space becomes %20 here but +
     * with URLEncoder, while ?, & and = are escaped by both.
     */
    public static String skuOrderWebUrl(String source_id, String sku_id, long sourceNum) {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + skuOrderPath;
        pageUrl += "&sourceId=" + source_id;
        pageUrl += "&skuId=" + sku_id;
        pageUrl += "&sourceNum=" + sourceNum;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?withHead=true&usePost=false&showTitle=true&htmlUrl=" + Uri.encode(pageUrl);
    }

    public static String faqWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + faqPath;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?withHead=true&usePost=false&showTitle=true&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    public static String masterPopupWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + masterPopupPath;
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?withHead=true&usePost=false&htmlUrl=" + URLEncoder.encode(pageUrl);
    }

    /**
     * Points at the idiom_cocos/ directory under the base URL instead of a qn/common page, and
     * adds isFullScreen and homePageMode to the flags.
     */
    public static String idiomGameWebUrl() {
        String pageUrl = NetRequestUtils.getBaseUrl(AppContextHolder.isDebug()) + "idiom_cocos/";
        return "vipgift://com.obraren.vipgift/web/CommonWebViewActivity?withHead=true&usePost=false&showTitle=true&usePost=false&isFullScreen=true&homePageMode=true&htmlUrl=" + URLEncoder.encode(pageUrl);
    }
}
