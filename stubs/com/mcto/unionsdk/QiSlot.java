// Stand-in for the iQIYI union SDK's QiSlot: a request to a partner network.
package com.mcto.unionsdk;

public class QiSlot {
    private final String codeId;
    private final int count;
    private final int adType;
    private final String token;

    private QiSlot(Builder b) {
        codeId = b.codeId;
        count = b.count;
        adType = b.adType;
        token = b.token;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getAdType() {
        return adType;
    }

    public static class Builder {
        private String codeId;
        private int count;
        private int adType;
        private String token;

        public Builder codeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public Builder adType(int adType) {
            this.adType = adType;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public QiSlot build() {
            return new QiSlot(this);
        }
    }
}
