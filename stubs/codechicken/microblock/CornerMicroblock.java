// Stand-in for ForgeMultipart's CornerMicroblock.
package codechicken.microblock;

public class CornerMicroblock extends Microblock {

	public CornerMicroblock(int material) {
		super(CornerMicroClass.classID(), material);
	}
}
