// Stand-in for the purchases SDK's product-info serializer; the model's fields are not known: it reads and writes the
// JSON value as it is.
package app.backend;

import app.serial.Serializer;

public final class ProductInfoSerializer extends g5.n_2 implements Serializer {
    public static final ProductInfoSerializer INSTANCE = new ProductInfoSerializer();

    private ProductInfoSerializer() {
        super("ProductInfo");
    }
}
