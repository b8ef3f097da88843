package com.dallenor.core.protocol.protobuf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import mobi.obreto.gsp.chat.proto.MessageProtos;

/** Discussion groups and their message lists on the wire: the first commit's DiscussGroupProtos over MessageProtos. */
public class DiscussGroupProtosTest {

    @Test
    public void descriptorBuildsOnMessageProtosAndAMessageListRoundTrips() throws Exception {
        assertEquals(MessageProtos.getDescriptor(), DiscussGroupProtos.getDescriptor().getDependencies().get(0));
        assertEquals(MessageProtos.Message.getDescriptor(),
                DiscussGroupProtos.MessageList.getDescriptor().findFieldByName("messages").getMessageType());

        DiscussGroupProtos.MessageList list = DiscussGroupProtos.MessageList.newBuilder().setCode(200).setTotal(1)
                .addMessages(MessageProtos.Message.newBuilder().setFrom("1001").setTo("2002").setContent("hi").setMsgId(7L))
                .build();
        DiscussGroupProtos.MessageList back = DiscussGroupProtos.MessageList.parseFrom(list.toByteArray());

        assertEquals(list, back);
        assertEquals("hi", back.getMessages(0).getContent());
    }

    @Test
    public void aGroupWithMembersRoundTrips() throws Exception {
        DiscussGroupProtos.DiscussGroupList groups = DiscussGroupProtos.DiscussGroupList.newBuilder().setCode(200)
                .addGroups(DiscussGroupProtos.DiscussGroup.newBuilder().setId(5L).setName("family").setType(1)
                        .addMembers(DiscussGroupProtos.GroupMember.newBuilder().setUid(1001L).setName("mum"))
                        .addMembers(DiscussGroupProtos.GroupMember.newBuilder().setUid(1002L).setName("kid")))
                .build();

        DiscussGroupProtos.DiscussGroupList back = DiscussGroupProtos.DiscussGroupList.parseFrom(groups.toByteArray());

        assertEquals(groups, back);
        assertEquals(1002L, back.getGroups(0).getMembers(1).getUid());
    }
}
