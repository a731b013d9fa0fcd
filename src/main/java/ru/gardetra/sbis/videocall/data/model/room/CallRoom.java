/*
 * Models one call room: its CallType, optional RtcServer, state, join flags and a map of the other
 * participants. Members are kept in insertion order, keyed by their uuid string. Lookups compare
 * uuids ignoring case, and the room's own uuid is never added. State changes, additions and
 * removals are reported to RoomsCallbacks, with the count after the change for additions and
 * removals. The combine methods merge server room data into the map: unknown members are added,
 * and known ones only refresh their joined flag.
 */
package ru.gardetra.sbis.videocall.data.model.room;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ru.gardetra.sbis.videocall.data.CallType;
import ru.gardetra.sbis.videocall.data.model.VideocallDocumentInfo;
import ru.gardetra.sbis.videocall.data.model.member.Member;
import ru.gardetra.sbis.videocall.data.model.rooms.RoomsCallbacks;
import ru.gardetra.sbis.videocall.data.network.CallInfoResponse;
import ru.gardetra.sbis.videocall.data.network.RtcServer;

/**
 * Комната звонка: беседа {@link #getUuid()}, её участники (без себя), состояние и сервер.
 */
public class CallRoom {

    private final CallType callType;
    @Nullable
    private final RtcServer server;
    private final RoomsCallbacks callbacks;
    private final String selfUuid;
    /**
     * Insertion order is kept, so members() lists participants in the order they were added.
     * Duplicate uuids that differ only in case are filtered by contains in addMember, not by the
     * map itself.
     */
    private final Map<String, Member> members = new LinkedHashMap<>();
    /**
     * updateSpeakersList replaces it with a copy, and getSpeakers returns the stored list itself.
     */
    private List<String> speakers = Collections.emptyList();
    private RoomState state;
    private boolean joined;
    private boolean newRoom;
    private boolean sipConnected;
    /**
     * Stays empty until setSessionId is called.
     */
    private String sessionId = "";
    @Nullable
    private String biddenId;

    public CallRoom(CallType callType, @Nullable RtcServer server, RoomState state, String selfUuid, RoomsCallbacks callbacks) {
        this.callType = callType;
        this.server = server;
        this.state = state;
        this.selfUuid = selfUuid;
        this.callbacks = callbacks;
        // новая беседа - исходящий звонок персоне или на номер; в остальные звонки входят в существующую
        newRoom = callType instanceof CallType.OutgoingSIP
            || callType instanceof CallType.OutgoingVideo && ((CallType.OutgoingVideo) callType).getBiddenId() == null
            && ((CallType.OutgoingVideo) callType).getVideoCallToken() == null;
        // By the rule above, an OutgoingVideo that carries a biddenId or a token joins an existing
        // conversation, so newRoom is false and getHasActiveConversation is true. The biddenId
        // taken here can be replaced later by combine(Room).
        if (callType instanceof CallType.OutgoingVideo) biddenId = ((CallType.OutgoingVideo) callType).getBiddenId();
    }

    public UUID getUuid() {
        return callType.getConversationId();
    }

    public CallType getCallType() {
        return callType;
    }

    @Nullable
    public RtcServer getServer() {
        return server;
    }

    public RoomState getState() {
        return state;
    }

    public void setState(RoomState state) {
        // Returning early on an equal state means the callback fires only on a real change.
        if (this.state == state) return;
        this.state = state;
        // The callback runs after the new state is stored, so getState inside it already returns
        // the new value.
        callbacks.onRoomStateChanged(this, state);
    }

    public boolean isHold() {
        return state == RoomState.HOLD;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public boolean isNewRoom() {
        return newRoom;
    }

    public void setNewRoom(boolean newRoom) {
        this.newRoom = newRoom;
    }

    /** Есть ли у комнаты беседа на сервере, в которую входят. */
    public boolean getHasActiveConversation() {
        return !newRoom;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isMeeting() {
        return callType instanceof CallType.OutgoingMeeting || callType instanceof CallType.IncomingMeeting;
    }

    public boolean isVideoCall() {
        return callType.getVideoEnabled();
    }

    @Nullable
    public VideocallDocumentInfo getDocInfo() {
        if (callType instanceof CallType.OutgoingMeeting) return ((CallType.OutgoingMeeting) callType).getDocInfo();
        if (callType instanceof CallType.OutgoingVideo) return ((CallType.OutgoingVideo) callType).getDocInfo();
        return null;
    }

    public boolean isSipCall() {
        return callType.isSipCallType();
    }

    public boolean isOutgoingSipCall() {
        return isSipCall() && callType.isOutgoing();
    }

    @Nullable
    public CallType.OutgoingSIP asOutgoingSip() {
        return callType instanceof CallType.OutgoingSIP ? (CallType.OutgoingSIP) callType : null;
    }

    public boolean getSipConnected() {
        return sipConnected;
    }

    public void setSipConnected(boolean sipConnected) {
        this.sipConnected = sipConnected;
    }

    /** Кто пригласил в звонок. */
    @Nullable
    public Member getBidden() {
        // Gives null when there is no bidder id or that member is not in the map. Map.get is
        // case-sensitive here, unlike get(String).
        return biddenId == null ? null : members.get(biddenId);
    }

    public Collection<Member> members() {
        // Returns a copy, so callers can iterate it while members are being removed, as
        // removeAllMembers does.
        return new ArrayList<>(members.values());
    }

    public int countMembers() {
        return members.size();
    }

    public boolean isEmpty() {
        return members.isEmpty();
    }

    public boolean onlyOneMember() {
        return members.size() == 1;
    }

    public boolean contains(String uuid) {
        return get(uuid) != null;
    }

    @Nullable
    public Member get(String uuid) {
        for (Member member : members.values()) {
            // A linear scan ignoring case, so "ABC" and "abc" find the same member.
            if (member.getUuid().equalsIgnoreCase(uuid)) return member;
        }
        return null;
    }

    /** Добавить участника; себя в участники комнаты не добавляют. */
    public void addMember(@NonNull Member member) {
        // Self and already present uuids are ignored silently, and no callback fires for them.
        if (member.getUuid().equalsIgnoreCase(selfUuid) || contains(member.getUuid())) return;
        members.put(member.getUuid(), member);
        // The count passed is taken after insertion, so adding to an empty room reports 1.
        callbacks.onMemberAddedToRoom(member, members.size());
    }

    public void addMembers(List<Member> newMembers) {
        for (Member member : newMembers) addMember(member);
    }

    public void removeMember(String uuid) {
        Member member = get(uuid);
        if (member == null) return;
        // Removes by the stored uuid rather than the argument, so a case difference in the
        // argument still removes the entry.
        members.remove(member.getUuid());
        callbacks.onMemberLeftFromRoom(member.getUuid(), members.size());
    }

    public void removeAllMembers() {
        // Iterates the copy from members(). Each removal fires its own callback, with the count
        // going down by one each time.
        for (Member member : members()) removeMember(member.getUuid());
    }

    /** Участники по данным сервера [members]: вошедшие добавляются, прочие остаются. */
    public void combine(List<Member> serverMembers) {
        // Members missing from the server list stay in the room. New ones go through addMember, so
        // the own uuid in the server list is still ignored.
        for (Member member : serverMembers) {
            Member known = get(member.getUuid());
            if (known == null) {
                addMember(member);
            } else {
                // A known member keeps its own object; only the joined flag is copied from the
                // server's member.
                known.setJoined(member.isJoined());
            }
        }
    }

    /** Комната по ответу сервера о звонке [room]. */
    public void combine(CallInfoResponse.Room room) {
        // A null bidden id from the server keeps the current one.
        if (room.getBiddenId() != null) biddenId = room.getBiddenId();
        combine(room.getMembers());
    }

    public List<String> getSpeakers() {
        return speakers;
    }

    public void updateSpeakersList(List<String> speakers) {
        // Stores a copy, so later changes to the caller's list do not affect the room.
        this.speakers = new ArrayList<>(speakers);
    }
}
