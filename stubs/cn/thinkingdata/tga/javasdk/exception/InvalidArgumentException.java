// Stand-in for the ThinkingData analytics SDK's rejection of an invalid event.
package cn.thinkingdata.tga.javasdk.exception;

public class InvalidArgumentException extends Exception {
    public InvalidArgumentException(String message) {
        super(message);
    }
}
