package app.music;

import com.mirorel.myfileassistant.service.MusicDataService;

import java.util.ArrayList;

import app.core.BusManager;
import app.music.model.Song;
import events.AlbumsLoadedEvent;
import events.ArtistsLoadedEvent;
import io.reactivex.functions.Consumer;
import messages.SongsLoadedEvent;

/**
 * Hands a finished library load to the music screens: posts the songs, the album groups and the
 * artist groups as complete loaded events, then stops the service.
 */
public class MusicDataResultConsumer implements Consumer<ArrayList<Song>> {
    public final MusicDataService service;

    public MusicDataResultConsumer(MusicDataService service) {
        this.service = service;
    }

    @Override
    public void accept(ArrayList<Song> songs) {
        // The song list goes out as a copy, since the song screen inserts a header row into it.
        BusManager.getInstance().post(new SongsLoadedEvent(new ArrayList<>(songs), true));
        // Unlike the songs, the album and artist groups go out as the service's own lists, without
        // a copy.
        BusManager.getInstance().post(new AlbumsLoadedEvent(service.songsByAlbum, true));
        BusManager.getInstance().post(new ArtistsLoadedEvent(service.songsByArtist, true));
        // Stops the service only after all three events are posted.
        service.stopSelf();
    }
}
