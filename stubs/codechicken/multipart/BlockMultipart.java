// Stand-in for ForgeMultipart's BlockMultipart: reduceMOP gives the hit part's index and the hit.
package codechicken.multipart;

import net.minecraft.util.MovingObjectPosition;
import scala.Tuple2;

public class BlockMultipart {

	public static Tuple2<Object, MovingObjectPosition> reduceMOP(MovingObjectPosition hit) {
		return new Tuple2<Object, MovingObjectPosition>(hit.subHit, hit);
	}
}
