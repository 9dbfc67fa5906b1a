package app.driver.photoselect;

import app.android.util.AndroidUtils;

/**
 * The constructor only writes a log line.
 */
public class PhotoStrategyFactory {

    public PhotoStrategyFactory() {
        AndroidUtils.logLongInfo("", "PictureStrategyFactory");
    }

    /**
     * The class needs a public no-arg constructor and must extend PhotoStrategy. Any failure
     * returns null instead of throwing.
     */
    public PhotoStrategy createStrategy(Class clazz){
        PhotoStrategy strategy;
        try {
            Class cls=Class.forName(clazz.getName());
            strategy = (PhotoStrategy) cls.newInstance();

        }catch (Exception e){
            e.printStackTrace();
            strategy = null;
        }
        return strategy;
    }

}
