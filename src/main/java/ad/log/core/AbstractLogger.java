package ad.log.core;

public abstract class AbstractLogger implements Logger {

	public int level = 1;
	public int mode = 1;

    public abstract void logInternal(String msg, String dom, boolean alwaysLog, byte logType);



    public void setLevel(int level) {
        this.level = level;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getCode() {
        return 101;
    }

    @Override
    public void logVerbose(String msg, String dom, boolean alwaysLog) {
        logInternal(msg, dom, alwaysLog, (byte) 1);
    }

    @Override
    public void logInfo(String msg, String dom, boolean alwaysLog) {
        logInternal(msg, dom, alwaysLog, (byte) 2);
    }

    @Override
    public void logDebug(String msg, String dom, boolean alwaysLog) {
        logInternal(msg, dom, alwaysLog, (byte) 3);
    }

    @Override
    public void logWarning(String msg, String dom, boolean alwaysLog) {
        logInternal(msg, dom, alwaysLog, (byte) 4);
    }

    @Override
    public void logError(String msg, String dom, boolean alwaysLog) {
        logInternal(msg, dom, alwaysLog, (byte) 5);
    }

    public int getLevel() {
        return level;
    }

    public int getMode() {
        return mode;
    }




    // A mode of -1 turns alwaysLog off for the two-argument overloads.
    @Override
    public void logInfo(String msg, String dom) {
        logInternal(msg, dom,mode != -1, (byte) 2);
    }

    @Override
    public void logWarning(String msg, String dom) {
        logInternal(msg, dom,mode != -1, (byte) 4);
    }

    @Override
    public void logError(String msg, String dom) {
        logInternal(msg, dom,mode != -1, (byte) 5);
    }


}
