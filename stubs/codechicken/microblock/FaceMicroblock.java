// Stand-in for ForgeMultipart's FaceMicroblock.
package codechicken.microblock;

public class FaceMicroblock extends Microblock {

	public FaceMicroblock(int material) {
		super(FaceMicroClass.classID(), material);
	}
}
