package ad.log.core;

public class DefaultConfig extends BaseConfig  {

}
