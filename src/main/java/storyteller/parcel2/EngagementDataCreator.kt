package storyteller.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.entities.pages.EngagementData
import com.torsano.domain.entities.quiz.Quiz
import com.torsano.engagement.Poll

class EngagementDataCreator : Parcelable.Creator<EngagementData> {
    /**
     * Reads the poll first, then Quiz; the writer must write them in the same order.
     */
    override fun createFromParcel(parcel: Parcel): EngagementData {
        return EngagementData(
            Poll.CREATOR.createFromParcel(parcel),
            Quiz.CREATOR.createFromParcel(parcel)
        )

    }

    override fun newArray(size: Int): Array<EngagementData?> {
        return arrayOfNulls(size)
    }

}
