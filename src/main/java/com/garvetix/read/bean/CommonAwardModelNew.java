/*
 * Award display settings are built through a nested fluent Builder. Each setter stores one value
 * on the Builder and returns it. build() copies every value into a new model through a private
 * constructor, which also keeps a reference to that Builder. A model made with the public
 * no-argument constructor starts with a null builder and default field values. Because all fields
 * are public, callers can also fill a model directly without the Builder.
 */
package com.garvetix.read.bean;

public class CommonAwardModelNew {
    public boolean isFirstShowVideo;
    public boolean isTimesAward;
    public int step;
    public String flowAdId;
    public String videoAdId;
    public String instlAdId;
    public String hid;
    public String pos;
    public String ext;
    public String timesText;
    /**
     * Builder this model was created from; null for models made by the public constructor.
     */
    public Builder builder;

    /**
     * Returns the stored Builder, or a new empty one when none is stored; the new Builder is not
     * saved, so two calls on a model from the public constructor give two different Builders.
     */
    public Builder builder() {
        if (builder == null) {
            return new Builder();
        }
        return builder;
    }

    public static class Builder {

        public boolean isFirstShowVideo;
        public boolean isTimesAward;
        public int step;
        public String flowAdId;
        public String videoAdId;
        public String instlAdId;
        public String hid;
        public String pos;
        public String ext;
        public String timesText;

        public Builder() {

        }

        public Builder isFirstShowVideo(boolean isFirstShowVideo) {
            this.isFirstShowVideo = isFirstShowVideo;
            return this;
        }

        public Builder isTimesAward(boolean isTimesAward) {
            this.isTimesAward = isTimesAward;
            return this;
        }

        public Builder step(int step) {
            this.step = step;
            return this;
        }

        public Builder flowAdId(String flowAdId) {
            this.flowAdId = flowAdId;
            return this;
        }

        public Builder videoAdId(String videoAdId) {
            this.videoAdId = videoAdId;
            return this;
        }

        public Builder instlAdId(String instlAdId) {
            this.instlAdId = instlAdId;
            return this;
        }

        public Builder hid(String hid) {
            this.hid = hid;
            return this;
        }
        public Builder pos(String pos) {
            this.pos = pos;
            return this;
        }

        public Builder ext(String ext) {
            this.ext = ext;
            return this;
        }public Builder timesText(String timesText) {
            this.timesText = timesText;
            return this;
        }

        /**
         * The model copies the current values, so later setter calls on this Builder do not change
         * its fields, though the model's builder() still returns this same Builder.
         */
        public CommonAwardModelNew build() {
            return new CommonAwardModelNew(this);
        }
    }

    public CommonAwardModelNew() {

    }

    /**
     * Copies all ten values from the Builder and keeps the Builder itself in the builder field.
     */
    private CommonAwardModelNew(Builder builder) {
        this.builder = builder;
        this.isFirstShowVideo = builder.isFirstShowVideo;
        this.isTimesAward = builder.isTimesAward;
        this.timesText = builder.timesText;
        this.flowAdId = builder.flowAdId;
        this.videoAdId = builder.videoAdId;
        this.instlAdId = builder.instlAdId;
        this.hid = builder.hid;
        this.step = builder.step;
        this.pos = builder.pos;
        this.ext = builder.ext;
    }
}
