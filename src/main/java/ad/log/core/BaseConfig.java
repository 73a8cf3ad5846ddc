package ad.log.core;

public class BaseConfig {
}
