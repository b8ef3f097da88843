/*
 * Pairs a name with a description, set through a chained Builder and copied in by the constructor;
 * afterwards only the name can be read, through getName().
 */
package com.ss.android.download.api.model;

public class ModelInfo {

    private String name;

    private String description;

    /**
     * Fields never set on the Builder arrive here as null.
     */
    public ModelInfo(Builder builder) {
        this.name = builder.name;
        this.description = builder.description;
    }

    public String getName() {
        return name;
    }

    public static class Builder {

        private String name;

        private String description;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public ModelInfo build() {
            return new ModelInfo(this);
        }
    }

}
