/*
 * Reads three values from an order map and joins them into one string.
 */
import java.util.Map;

public class OrderService {
	public String describe(Map<String, String> order) {
		System.out.println("Reading the order");
		String node = order.get("ShipNode");
		return order.get("OrderNo") + order.get("Status") + node;
	}
}
