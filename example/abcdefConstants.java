// Constant class of the example: its literals replace the hard-coded ones
public class abcdefConstants {
	public static final String ORDER_NO = "OrderNo";
	public static final String STATUS = "Status";
}
