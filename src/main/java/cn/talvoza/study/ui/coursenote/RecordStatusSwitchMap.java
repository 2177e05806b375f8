/*
 * Holds three tables that turn a CourseRecordContact.RecordStatus into a small case number for use
 * in a switch. A switch reads table[status.ordinal()] and branches on the int it gets back. Any
 * status not written in the static block keeps the array default of 0, so it falls to the default
 * branch. Each table is sized to values().length, so a status added later still indexes inside the
 * array. The first table orders the cases Prepare, Finish, Recording. The other two order them
 * Prepare, Recording, Finish.
 */
package cn.talvoza.study.ui.coursenote;

import com.welvetra.pathnotelib.record.CourseRecordContact;

// Ordinal lookup tables used when switching on CourseRecordContact.RecordStatus
public final class RecordStatusSwitchMap {
    public static final int[] $SwitchMap$com$welvetra$pathnotelib$record$CourseRecordContact$RecordStatus = new int[CourseRecordContact.RecordStatus.values().length];
    /**
     * This table and the next are left blank at declaration and filled in the static block below,
     * so all three are complete once the class is initialised.
     */
    public static final int[] $SwitchMap$com$welvetra$pathnotelib$record$CourseRecordContact$RecordStatus$;
    public static final int[] $SwitchMap$com$welvetra$pathnotelib$record$CourseRecordContact$RecordStatus$$;

    static {
        // Case numbers start at 1 so that 0 can mean an unlisted status. For example, a switch
        // that reads this table at Finish.ordinal() gets 2 and takes case 2.
        $SwitchMap$com$welvetra$pathnotelib$record$CourseRecordContact$RecordStatus[CourseRecordContact.RecordStatus.Prepare.ordinal()] = 1;
        $SwitchMap$com$welvetra$pathnotelib$record$CourseRecordContact$RecordStatus[CourseRecordContact.RecordStatus.Finish.ordinal()] = 2;
        $SwitchMap$com$welvetra$pathnotelib$record$CourseRecordContact$RecordStatus[CourseRecordContact.RecordStatus.Recording.ordinal()] = 3;
        // Same three statuses as the first table, but Recording is case 2 and Finish is case 3.
        $SwitchMap$com$welvetra$pathnotelib$record$CourseRecordContact$RecordStatus$ = new int[CourseRecordContact.RecordStatus.values().length];
        $SwitchMap$com$welvetra$pathnotelib$record$CourseRecordContact$RecordStatus$[CourseRecordContact.RecordStatus.Prepare.ordinal()] = 1;
        $SwitchMap$com$welvetra$pathnotelib$record$CourseRecordContact$RecordStatus$[CourseRecordContact.RecordStatus.Recording.ordinal()] = 2;
        $SwitchMap$com$welvetra$pathnotelib$record$CourseRecordContact$RecordStatus$[CourseRecordContact.RecordStatus.Finish.ordinal()] = 3;
        $SwitchMap$com$welvetra$pathnotelib$record$CourseRecordContact$RecordStatus$$ = new int[CourseRecordContact.RecordStatus.values().length];
        $SwitchMap$com$welvetra$pathnotelib$record$CourseRecordContact$RecordStatus$$[CourseRecordContact.RecordStatus.Prepare.ordinal()] = 1;
        $SwitchMap$com$welvetra$pathnotelib$record$CourseRecordContact$RecordStatus$$[CourseRecordContact.RecordStatus.Recording.ordinal()] = 2;
        $SwitchMap$com$welvetra$pathnotelib$record$CourseRecordContact$RecordStatus$$[CourseRecordContact.RecordStatus.Finish.ordinal()] = 3;
    }
}
