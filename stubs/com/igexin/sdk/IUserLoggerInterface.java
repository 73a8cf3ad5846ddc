// Stand-in for the Getui push SDK's IUserLoggerInterface.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
