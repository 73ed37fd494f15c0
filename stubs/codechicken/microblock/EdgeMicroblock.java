// Stand-in for ForgeMultipart's EdgeMicroblock.
package codechicken.microblock;

public class EdgeMicroblock extends Microblock {

	public EdgeMicroblock(int material) {
		super(EdgeMicroClass.classID(), material);
	}
}
