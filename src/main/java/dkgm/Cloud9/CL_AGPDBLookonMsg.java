/*
 * Message 12205 carries one lookon flag, written as the int 1 or 0. On read any nonzero int counts
 * as true, and the empty Reset leaves the flag unchanged.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class CL_AGPDBLookonMsg extends Protocol {
    // 消息长度
    public static final int MAX_LENGTH=1020;
    // 消息ID
    public static final int XY_ID=12205;

    // 变量区域
    public boolean m_bLookon = false;

    // 构造函数
    CL_AGPDBLookonMsg(){
        super( XY_ID, MAX_LENGTH );

        Reset();
    }

    // 基本操作
    public void Reset(){
    };
    public void OnWrite( bostream bs ){
        bs.writeInt( m_bLookon ? 1 : 0 );
    };
    public void OnRead( bistream bs ){
        m_bLookon = bs.readInt() != 0 ? true : false;
    };
}
