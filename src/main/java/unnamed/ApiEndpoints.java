/*
 * Endpoint paths that AccountRequest joins to the service base URL; the Alipay sign path sits
 * under /api/withdraw, not /api/account.
 */
package unnamed;

public interface ApiEndpoints {

    interface AccountEndpoints {
        // 登录
        String LOGIN = "/api/account/login";
        // 注销
        String LOGIN_OUT_WEIXIN = "/api/account/loginoutWeixin";
        // 添加测试账号
        String ADD_GPTEST_ACCOUNT = "/api/account/addGptestAccount";
        // 获取支付宝授权信息
        String GET_ALIPAY_SIGN = "/api/withdraw/getAlipaySign";
    }

}
