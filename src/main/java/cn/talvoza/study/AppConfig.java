/*
 * Holds the app's fixed base URL, database name and preference name in static fields, read through
 * getters on the single instance that the static block creates and stores in INSTANCE. MineType
 * builds each user-center page URL from that base URL when the enum is first used.
 */
package cn.talvoza.study;

public final class AppConfig {
    private static String baseUrl;
    private static String databaseName;
    private static String prefName;

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final String getDatabaseName() {
        return databaseName;
    }

    public final String getPrefName() {
        return prefName;
    }

    static {
        baseUrl = "http://learn.example";
        databaseName = "talvoZa.db";
        prefName = "talvoZa_pref";
        // The constructor sets INSTANCE and assigns the same three values again, so INSTANCE is
        // non-null once class initialization finishes.
        new AppConfig();
    }

    private AppConfig() {
        INSTANCE = this;
        baseUrl = "http://learn.example";
        databaseName = "talvoZa.db";
        prefName = "talvoZa_pref";
    }

    public static AppConfig INSTANCE;

    // Pages of the user center; each url takes the user id.
    public enum MineType {

        /**
         * Reading INSTANCE here forces AppConfig to initialize first, so each URL starts with the
         * configured base URL.
         */
        REPORT(R.string.mine_type_report, INSTANCE.getBaseUrl() + "/UserCenter/UserReport?userid=%s&style=1"),
        WRITING(R.string.mine_type_writing, INSTANCE.getBaseUrl() + "/UserCenter/MyWriting?userid=%s&style=1"),
        INCORRECT(R.string.mine_type_incorrect, INSTANCE.getBaseUrl() + "/UserCenter/IncorrectSet?userid=%s&style=1"),
        NOTES(R.string.mine_type_note, INSTANCE.getBaseUrl() + "/UserCenter/UserNotes?userid=%s&style=1"),
        ASK(R.string.mine_type_ask, INSTANCE.getBaseUrl() + "/UserCenter/UserAsk?userid=%s&style=1");

        private final int titleRes;

        private final String url;

        MineType(int titleRes, String url) {
            this.titleRes = titleRes;
            this.url = url;
        }

        public final String getUrl() {
            return url;
        }
    }
}
