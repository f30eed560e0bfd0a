// Stand-in for the purchases SDK's store front: the store's country code.
package app.logging2;

public final class Storefront {
    public final String countryCode;

    public Storefront(String countryCode) {
        this.countryCode = countryCode;
    }
}
