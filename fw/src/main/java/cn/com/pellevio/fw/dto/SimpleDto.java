/*
 * A ResultDto whose result is an Integer; each constructor passes its arguments unchanged to the
 * matching ResultDto constructor.
 */
package cn.com.pellevio.fw.dto;

public class SimpleDto extends ResultDto<Integer> {

    private static final long serialVersionUID = 4487745735528695246L;

    public SimpleDto() {
        super();
    }

    public SimpleDto(Integer result) {
        super(result);
    }

    public SimpleDto(boolean success, String code, String message) {
        super(success, code, message);
    }

    public SimpleDto(boolean success, String message) {
        super(success, message);
    }

}
