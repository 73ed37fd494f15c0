// Stand-in for ForgeMultipart's CornerMicroClass: its class id.
package codechicken.microblock;

public class CornerMicroClass {

	public static int classID() {
		return 2;
	}
}
