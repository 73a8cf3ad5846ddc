// Stand-in for the iQIYI SSP SDK's QyAdSlot: what one ad request asks for.
package com.mcto.sspsdk;

public class QyAdSlot {
    private final String codeId;
    private final int adCount;

    private QyAdSlot(String codeId, int adCount) {
        this.codeId = codeId;
        this.adCount = adCount;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private String codeId = "";
        private int adCount = 1;

        public Builder codeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder adCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public QyAdSlot build() {
            return new QyAdSlot(codeId, adCount);
        }
    }
}
