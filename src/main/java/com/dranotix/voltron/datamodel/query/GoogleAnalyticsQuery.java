package com.dranotix.voltron.datamodel.query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One analytics hit in measurement-protocol parameters. The purchase context (artist, venue, event
 * and its start date) goes into custom dimensions 1 to 6; the products into pr1.., pr2...
 */
public final class GoogleAnalyticsQuery {

    private final Map<String, String> params;

    private GoogleAnalyticsQuery(Map<String, String> params) {
        this.params = params;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** A fresh map of the hit's parameters, which the caller may add to. */
    public Map<String, String> queryMap() {
        return new HashMap<>(params);
    }

    public static final class Builder {
        private final Map<String, String> params = new HashMap<>();
        private final List<Product> products = new ArrayList<>();

        private Builder() {
            params.put("v", "1");
            params.put("t", "screenview");
        }

        public Builder setAppVersion(String appVersion) {
            params.put("av", appVersion);
            return this;
        }

        public Builder setScreenName(String screenName) {
            params.put("cd", screenName);
            return this;
        }

        public Builder setArtistName(String artistName) {
            params.put("cd1", artistName);
            return this;
        }

        public Builder setArtistIdentifier(String artistId) {
            params.put("cd2", artistId);
            return this;
        }

        public Builder setVenueName(String venueName) {
            params.put("cd3", venueName);
            return this;
        }

        public Builder setVenueIdentifier(String venueId) {
            params.put("cd4", venueId);
            return this;
        }

        public Builder setEventID(String eventId) {
            params.put("cd5", eventId);
            return this;
        }

        public Builder setStartDate(String startDate) {
            params.put("cd6", startDate);
            return this;
        }

        public Builder setProductAction(String productAction) {
            params.put("pa", productAction);
            return this;
        }

        public Builder setTransactionID(String transactionId) {
            params.put("ti", transactionId);
            return this;
        }

        public Builder setTransactionRevenue(double revenue) {
            params.put("tr", String.format(Locale.US, "%.2f", revenue));
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            params.put("cu", currencyCode);
            return this;
        }

        public Builder setProducts(List<Product> products) {
            this.products.clear();
            this.products.addAll(products);
            return this;
        }

        public GoogleAnalyticsQuery build() {
            Map<String, String> all = new HashMap<>(params);
            for (int i = 0; i < products.size(); i++) {
                products.get(i).putInto(all, "pr" + (i + 1));
            }
            return new GoogleAnalyticsQuery(all);
        }
    }

    /** One product of a hit: name, id, quantity, unit price, fees, category and ticket type. */
    public static final class Product {
        private final Map<String, String> fields;

        private Product(Map<String, String> fields) {
            this.fields = fields;
        }

        public static Builder builder() {
            return new Builder();
        }

        void putInto(Map<String, String> params, String prefix) {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                params.put(prefix + field.getKey(), field.getValue());
            }
        }

        public static final class Builder {
            private final Map<String, String> fields = new HashMap<>();

            private Builder() {
            }

            private Builder put(String key, String value) {
                if (value != null) {
                    fields.put(key, value);
                }
                return this;
            }

            public Builder setProductName(String name) {
                return put("nm", name);
            }

            public Builder setProductID(String id) {
                return put("id", id);
            }

            public Builder setQuantity(int quantity) {
                return put("qt", String.valueOf(quantity));
            }

            public Builder setUnitPrice(double unitPrice) {
                return put("pr", String.format(Locale.US, "%.2f", unitPrice));
            }

            /** The fees go into the product's first custom metric. */
            public Builder setFees(double fees) {
                return put("cm1", String.format(Locale.US, "%.2f", fees));
            }

            public Builder setMajorCategory(String category) {
                return put("ca", category);
            }

            public Builder setTicketType(String ticketType) {
                return put("va", ticketType);
            }

            public Product build() {
                return new Product(new HashMap<>(fields));
            }
        }
    }
}
