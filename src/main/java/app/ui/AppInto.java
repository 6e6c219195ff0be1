/*
 * Keeps one static Driver, which StartDriver replaces with a new, started one.
 */
package app.ui;

public class AppInto {

    public static Driver driver;

    public static void StartDriver()
    {
        driver = new Driver();
        driver.start();
    }

    public static class SingletonHolder {
        public static final AppInto HOLDER_INSTANCE = new AppInto();
    }

    public static AppInto getInstance() {
        // Created when the holder class is first used.
        return SingletonHolder.HOLDER_INSTANCE;
    }
}
