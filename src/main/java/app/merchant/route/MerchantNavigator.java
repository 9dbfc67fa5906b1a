/*
 * Holds one shared MerchantNavigator, reached as Holder.INSTANCE, whose public router field
 * callers set to the MerchantRouter in use.
 */
package app.merchant.route;

public class MerchantNavigator {
    public MerchantRouter router;

    private MerchantNavigator() {

    }

    // holds the single shared instance
    public static class Holder {
        public static final MerchantNavigator INSTANCE = new MerchantNavigator();

    }
}
