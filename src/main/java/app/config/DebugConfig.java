/*
 * Gathers debug switches and setting keys whose values are stored through MMKV.
 */
package app.config;

import com.tencent.mmkv.MMKV;

/*========================
  调试开关与设置键
 =========================*/
public final class DebugConfig {

    /**
     * Debug (maintenance) mode. Turned on and off by the model settings screen, which also stores
     * it as "operation_model" (1 = debug), so it starts from that stored value.
     */
    public static boolean functionOpen = MMKV.i().c(0, "operation_model") == 1;

    /**
     * Self check: stored index of the product type and of the T-line count.
     */
    public static final String productKey = "self_check_product_type";
    public static final String levelKey = "self_check_t_num";

    /**
     * Update server: address, account and password keys with their defaults.
     */
    public static final String UPDATE_URL_KEY = "update_url";
    public static final String DEFAULT_UPDATE_URL = "http://127.0.0.1:8080/update";
    public static final String UPDATE_ACCOUNT_KEY = "update_account";
    public static final String DEFAULT_UPDATE_ACCOUNT = "";
    public static final String UPDATE_PASSWORD_KEY = "update_password";
    public static final String DEFAULT_UPDATE_PASSWORD = "";

    /**
     * The product types chosen in the check settings ("show_type", e.g. "0,1,5,").
     */
    public static String getProductTypes() {
        // The list is a comma-separated string with a trailing comma; the default holds types 0, 1
        // and 5.
        return MMKV.i().g("show_type", "0,1,5,");
    }

    /**
     * Code of the reader model this app works with: the product types it measures, as digits (0
     * card, 1 strip, 5 strip 85). Calibration data must carry the same code.
     */
    public static String generateId() {
        // Always the same three digits, matching the product types in the default show_type list.
        return "015";
    }
}
