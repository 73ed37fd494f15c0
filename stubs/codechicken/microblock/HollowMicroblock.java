// Stand-in for ForgeMultipart's HollowMicroblock.
package codechicken.microblock;

public class HollowMicroblock extends Microblock {

	public HollowMicroblock(int material) {
		super(HollowMicroClass.classID(), material);
	}
}
