/*
 * Lists the convênio sale rows of one customer from rc_vd_conv, one VendaConvenio per distinct
 * row, ordered by sale date, nr_ecf, installment and closing date. Like getVendaMes, it filters by
 * a caller-built list of st_fechvd_conv codes. With consConvOnlineView set, it keeps only rows
 * matched to a pdv_vd sale whose st_vd is 0.
 */
package br.zenrotec.gestao.persistencia.televendas;

import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.core.persistencia.IConexao;
import br.zenrotec.core.persistencia.ObjetoDAO;
import br.zenrotec.entidades.VendaConvenio;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class VendaConvenioDAO extends ObjetoDAO {

	public VendaConvenioDAO(IConexao conexao) throws RetornoException {
		super(conexao);
	}
	
	public List<VendaConvenio> getVendasConvenio(int cdEmp, int cdConv, int cdCli, String stFechvdConv, boolean consConvOnlineView) throws RetornoException {
		PreparedStatement pstmt = null ; 
		ResultSet rs = null;
		try{
			Connection connection = this.conexao.getConexaoPrincipal();
			StringBuffer sql = new StringBuffer();
			// distinct collapses identical result rows, such as repeats caused by a join that
			// matches more than once.
			sql.append("select distinct");
			sql.append("  a.cd_filial, ");
			sql.append("  a.cd_cx, ");
			sql.append("  a.cd_cli, ");
			sql.append("  a.cd_conv, ");
			sql.append("  a.dt_vd, ");
			sql.append("  a.dt_fecha, ");
			sql.append("  a.nr_ecf, ");
			sql.append("  a.parc, ");
			sql.append("  a.vlr_conv ");
			sql.append("from rc_vd_conv a ");
			if(consConvOnlineView) {
				sql.append(" inner join pdv_vd b ");
				// This join matches on cd_emp, cd_filial, cd_cx and nr_ecf, unlike getVendaMes,
				// which matches on customer, convênio and NR_ECF.
				sql.append(" on a.cd_emp = b.cd_emp and a.cd_filial = b.cd_filial and a.cd_cx = b.cd_cx and a.nr_ecf = b.nr_ecf ");
			}
			// None of conv's columns are selected, and as a left join it removes no rows; any
			// repeats it causes are removed by distinct.
			sql.append(" left join v_pdv_vd_rc_cli_conv conv ");
			sql.append(" on conv.cd_conv = a.cd_conv ");
			sql.append(" and conv.cd_cli = a.cd_cli ");
			// The status list is concatenated into the SQL text, so the bound placeholders begin
			// at index 1 with cd_emp.
			sql.append("where a.st_fechvd_conv in(" + stFechvdConv + ") ");
			if(consConvOnlineView) {
				sql.append("and b.st_vd = 0 ");
			}
			sql.append("and a.cd_emp = ? ");
			sql.append("and a.cd_conv = ? ");
			sql.append("and a.cd_cli = ? ");
			sql.append("order by a.dt_vd, a.nr_ecf, a.parc, a.dt_fecha ");
			pstmt = connection.prepareStatement(sql.toString());
			// Binding order is company, convênio, customer, following the WHERE clause; a customer
			// with no matching rows yields an empty list.
			pstmt.setInt(1, cdEmp);
			pstmt.setInt(2, cdConv);
			pstmt.setInt(3, cdCli);
			//executar
			List<VendaConvenio> list = new ArrayList<VendaConvenio>();
			rs = pstmt.executeQuery();
			while (rs.next()) {
				VendaConvenio item = new VendaConvenio();
				item.setCdFilial(rs.getInt("cd_filial"));
				item.setCdCx(rs.getInt("cd_cx"));
				item.setCdCli(rs.getInt("cd_cli"));
				item.setCdConv(rs.getInt("cd_conv"));
				item.setDtVd(rs.getDate("dt_vd"));
				item.setDtFecha(rs.getDate("dt_fecha"));
				item.setNrEcf(rs.getInt("nr_ecf"));
				item.setParc(rs.getInt("parc"));
				item.setVlrConv(rs.getDouble("vlr_conv"));
				list.add(item);
			}
			return list ;
		}catch(SQLException ex){
			String acao = "obter vendas de convênio";
			RetornoException retornoException = new RetornoException("Não foi possível {acao}".replace("{acao}", acao), ex);
			throw retornoException;
		}finally{
			super.fecharCursores(rs, pstmt);
		}
	}
	
}
