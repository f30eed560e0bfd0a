// Stand-in for the purchases SDK's store front: the store's country code.
package app.logging2;

public final class Storefront {
    public final String countryCode;

    public Storefront(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Storefront && countryCode.equals(((Storefront) other).countryCode);
    }

    @Override
    public int hashCode() {
        return countryCode.hashCode();
    }
}
