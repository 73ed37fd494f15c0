// Stand-in for ForgeMultipart's PostMicroblock: its shape is its axis; its item is an edge item.
package codechicken.microblock;

public class PostMicroblock extends Microblock {

	public PostMicroblock(int material) {
		super(EdgeMicroClass.classID(), material);
	}
}
