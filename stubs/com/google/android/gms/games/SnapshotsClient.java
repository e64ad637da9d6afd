// Stand-in for Play Games v2's SnapshotsClient: saved games kept in memory for the process.
package com.google.android.gms.games;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SnapshotsClient {
    private static final Map<String, byte[]> saved = new HashMap<>();

    SnapshotsClient() {
    }

    public Task<DataOrConflict<Snapshot>> open(String fileName, boolean createIfNotFound) {
        byte[] data = saved.get(fileName);
        if (data == null && !createIfNotFound) {
            return Tasks.forException(new IOException("No saved game " + fileName));
        }
        return Tasks.forResult(new DataOrConflict<>(new Snapshot(fileName, data == null ? new byte[0] : data)));
    }

    /**
     * Unlike Play Games, the change argument is ignored; only the bytes are stored, under the
     * snapshot's unique name.
     */
    public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        try {
            saved.put(snapshot.getMetadata().getUniqueName(), snapshot.getSnapshotContents().readFully());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(snapshot.getMetadata());
    }

    public Task<Void> discardAndClose(Snapshot snapshot) {
        return Tasks.forResult(null);
    }

    public static class DataOrConflict<T> {
        private final T data;

        DataOrConflict(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }

        /**
         * Open never passes null, so no conflict ever arises here, unlike Play Games.
         */
        public boolean isConflict() {
            return data == null;
        }
    }
}
