package app.common.core.config;

/**
 * 全局运行配置
 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    public int mode;

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
