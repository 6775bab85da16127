/*
 * Supplies PaymentResource objects: get() forwards to newInstance(), which calls the no-argument
 * constructor, so every call yields a distinct object.
 */
package app.mapper;

import mapper.PaymentResource;

import dagger.internal.Factory;

/**
 * A factory for creating PaymentResource objects.
 */
public final class PaymentResourceFactory implements Factory<PaymentResource> {
    @Override public PaymentResource get() {
        return newInstance();
    }

    public static PaymentResourceFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static PaymentResource newInstance() {
        return new PaymentResource();
    }

    /**
     * The JVM creates INSTANCE once, when getInstance() first touches this holder.
     */
    private static final class InstanceHolder {
        private static final PaymentResourceFactory INSTANCE = new PaymentResourceFactory();
    }
}
