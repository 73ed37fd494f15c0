// Stand-in for ForgeMultipart's EdgeMicroClass: its class id.
package codechicken.microblock;

public class EdgeMicroClass {

	public static int classID() {
		return 3;
	}
}
