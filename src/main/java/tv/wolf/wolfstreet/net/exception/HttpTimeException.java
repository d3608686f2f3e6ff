/*
 * Runtime exception whose message is either given directly or built from an API result code, which
 * getApiExceptionMessage turns into user-facing text.
 */
package tv.wolf.wolfstreet.net.exception;

public class HttpTimeException extends RuntimeException {
    public static final int WRONG_Format = 40001;//格式错误，未按照说明提供格式
    public static final int NO_DATA = 40002;//无数据

    public HttpTimeException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * 根据错误码将错误信息转换为显示给用户的文字
     */
    private static String getApiExceptionMessage(int code) {
        String message = "";
        switch (code) {
            case WRONG_Format:
                message = "格式错误，未按照说明提供格式";
                break;
            case NO_DATA:
                message = "无数据";
                break;
            default:
                // Any other code falls back to a prefix plus the number, so 40003 yields the
                // prefix followed by 40003.
                message = "错误代码:" + code;
                break;
        }
        return message;
    }
}
