/*
 * Turns mutable builders into objects with final fields: a list of products, each with an ID and a
 * type.
 */
package com.ixvonix.lib;

import java.util.List;

public final class ProductDetailsParams {
    public final List<Product> products;

    public ProductDetailsParams(ProductDetailsParamsBuilder builder) {
        // The builder's list is stored by reference, so later changes to that list show through
        // here.
        this.products = builder.products;
    }

    public static final class ProductDetailsParamsBuilder {
        public List<Product> products;
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        public Product(ProductBuilder builder) {
            productId = builder.productId;
            productType = builder.productType;
        }

        public static final class ProductBuilder {
            public String productId;
            public String productType;
        }
    }
}
