package ad.log.core;

import android.view.View;

public class MinHeightCell extends ViewCell {

    public MinHeightCell(int value, int minVersion, int minApi) {
        super(value, minVersion, minApi);
    }

    @Override
    public int getMaxValue() {
        return (1 << 15);
    }

    @Override
    public boolean isFixed() {
        return false;
    }

    @Override
    public void setMinHeight(View view, int height) {
        try {
            view.setMinimumHeight(height);
        } catch (Exception ignore) {

        }
    }
}
