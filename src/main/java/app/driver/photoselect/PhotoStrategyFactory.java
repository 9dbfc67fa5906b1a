/*
 * Builds strategies by reflection through the no-argument constructor.
 */
package app.driver.photoselect;

import app.android.util.AndroidUtils;

public class PhotoStrategyFactory {

    public PhotoStrategyFactory() {
        AndroidUtils.logLongInfo("", "PictureStrategyFactory");
    }

    public <T extends PhotoStrategy> T createStrategy(Class<T> clazz){
        T strategy;
        try {
            Class cls=Class.forName(clazz.getName());
            // Any failure, such as an abstract class or no accessible constructor, is printed and
            // yields null, so callers must check for null.
            strategy = (T) cls.newInstance();

        }catch (Exception e){
            e.printStackTrace();
            strategy = null;
        }
        return strategy;
    }

}
