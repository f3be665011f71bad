/*
 * Provider factory whose createProduct returns a new DefaultProduct each time it is called.
 */
package app.provider;

import app.api.Product;
import app.base.BaseProviderFactory;
import app.impl.DefaultProduct;

public class PairProviderFactory extends BaseProviderFactory {
    @Override
    public Product createProduct() {
        return new DefaultProduct();
    }
}
