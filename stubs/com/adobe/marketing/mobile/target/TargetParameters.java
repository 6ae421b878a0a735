// Stand-in for com.adobe.marketing.mobile.target.TargetParameters (Adobe Target SDK, not served).
package com.adobe.marketing.mobile.target;

import java.util.HashMap;
import java.util.Map;

public class TargetParameters {
    private final Map<String, String> parameters;
    private final TargetOrder order;
    private final TargetProduct product;

    private TargetParameters(final Builder builder) {
        parameters = builder.parameters;
        order = builder.order;
        product = builder.product;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public TargetOrder getOrder() {
        return order;
    }

    public TargetProduct getProduct() {
        return product;
    }

    public static class Builder {
        private Map<String, String> parameters = new HashMap<>();
        private TargetOrder order;
        private TargetProduct product;

        public Builder() {
        }

        public Builder parameters(final Map<String, String> parameters) {
            this.parameters = parameters == null ? new HashMap<String, String>() : new HashMap<>(parameters);
            return this;
        }

        public Builder order(final TargetOrder order) {
            this.order = order;
            return this;
        }

        public Builder product(final TargetProduct product) {
            this.product = product;
            return this;
        }

        public TargetParameters build() {
            return new TargetParameters(this);
        }
    }
}
