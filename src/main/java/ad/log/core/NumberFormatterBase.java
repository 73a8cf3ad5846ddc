package ad.log.core;

public abstract class NumberFormatterBase implements FormatterBase {
    @Override
    public abstract String format(float value);
}
