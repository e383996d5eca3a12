/*
 * Reads a customer's convênio settings from the v_pdv_vd_rc_cli_conv view and totals the convênio
 * sales recorded in rc_vd_conv. getResumoConvenioMes ties the methods together. It loads one
 * convênio through getConvenioCliente and derives the closing statuses and the billing day from
 * it. It then calls getVendaMes once per period to fill a five-slot VendaConvenioMes. Each query
 * runs on the connection from conexao.getConexaoPrincipal(); only the statement and result set are
 * closed, through fecharCursores, and each SQLException is rethrown as a RetornoException that
 * keeps it as cause.
 */
package br.zenrotec.gestao.persistencia.televendas;

import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.core.persistencia.IConexao;
import br.zenrotec.core.persistencia.ObjetoDAO;
import br.zenrotec.entidades.ConvenioCliente;
import br.zenrotec.entidades.VendaConvenioMes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ConvenioClienteDAO extends ObjetoDAO {

	public ConvenioClienteDAO(IConexao conexao) throws RetornoException {
		super(conexao);
	}

	//obter convênios do cliente
	public List<ConvenioCliente> getConveniosCliente(int cdEmp, int cdCli) throws RetornoException {
		PreparedStatement pstmt = null ; 
		ResultSet rs = null;
		try{
			Connection connection = this.conexao.getConexaoPrincipal();
			StringBuffer sql = new StringBuffer();
			sql.append("select ");
			sql.append("  a.cd_conv, ");
			sql.append("  a.ds_conv, ");
			sql.append("  a.dia_fat, ");
			sql.append("  a.qt_max_parc, ");
			sql.append("  a.vlr_cred, ");		
			sql.append("  a.tp_limite_rotativo, ");		
			sql.append("  a.flag_libera_limite_compra ");		
			sql.append("from v_pdv_vd_rc_cli_conv a ");
			sql.append("where a.cd_emp = ? ");
			sql.append("and a.cd_cli = ? ");
			sql.append("ORDER BY a.ds_conv ");
			pstmt = connection.prepareStatement(sql.toString());
			pstmt.setInt(1, cdEmp);
			pstmt.setInt(2, cdCli);
			//executar
			List<ConvenioCliente> list = new ArrayList<ConvenioCliente>();
			rs = pstmt.executeQuery();
			while (rs.next()) {
				ConvenioCliente item = new ConvenioCliente();
				item.setCdConv(rs.getInt("cd_conv"));
				item.setDsConv(rs.getString("ds_conv"));
				item.setDiaFat(rs.getInt("dia_fat"));
				item.setQtMaxParc(rs.getInt("qt_max_parc"));
				item.setVlrCred(rs.getDouble("vlr_cred"));
				item.setTpLimiteRotativo(rs.getInt("tp_limite_rotativo"));
				item.setFlagLiberaLimiteCompra(rs.getInt("flag_libera_limite_compra"));
				list.add(item);
			}
			return list ;
		}catch(SQLException ex){
			String acao = "obter convênios";
			// The {acao} placeholder is replaced, giving the message "Não foi possível obter
			// convênios".
			throw new RetornoException("Não foi possível {acao}".replace("{acao}", acao), ex);
		}finally{
			super.fecharCursores(rs, pstmt);
		}
	}
	
	//obter convênio do cliente
		public ConvenioCliente getConvenioCliente(int cdEmp, int cdConv, int cdCli) throws RetornoException {
		    
		    // Inicialização das variáveis necessárias para execução da query
			PreparedStatement pstmt = null ; 
			ResultSet rs = null;
			
			try{
				// Pegar conexão com banco
				Connection connection = this.conexao.getConexaoPrincipal();
				StringBuffer sql = new StringBuffer();
				sql.append("select ");
				sql.append("  a.cd_conv, ");
				sql.append("  a.ds_conv, ");
				sql.append("  a.dia_fat, ");
				sql.append("  a.qt_max_parc, ");
				sql.append("  a.vlr_cred, ");		
				sql.append("  a.tp_limite_rotativo, ");		
				sql.append("  a.flag_libera_limite_compra ");		
				sql.append("from v_pdv_vd_rc_cli_conv a ");
				sql.append("where a.cd_emp = ? ");
				sql.append("and a.cd_cli = ? ");
				sql.append("and a.cd_conv = ? ");
				sql.append("ORDER BY a.ds_conv ");
				
				// Inicializar declaração de sql	
				pstmt = connection.prepareStatement(sql.toString());
				
				// Setar parâmetros para execução da query
				pstmt.setInt(1, cdEmp);
				pstmt.setInt(2, cdCli);
				// cd_conv is bound third, after cd_cli, to follow the placeholder order in the SQL
				// rather than the order of the method's parameters.
				pstmt.setInt(3, cdConv);
				
				List<ConvenioCliente> list = new ArrayList<ConvenioCliente>();
				
				// Executar declaração de sql
				rs = pstmt.executeQuery();
				
				// Pegar do result set os dados necessários para return
				while (rs.next()) {
					ConvenioCliente item = new ConvenioCliente();
					item.setCdConv(rs.getInt("cd_conv"));
					item.setDsConv(rs.getString("ds_conv"));
					item.setDiaFat(rs.getInt("dia_fat"));
					item.setQtMaxParc(rs.getInt("qt_max_parc"));
					item.setVlrCred(rs.getDouble("vlr_cred"));
					item.setTpLimiteRotativo(rs.getInt("tp_limite_rotativo"));
					item.setFlagLiberaLimiteCompra(rs.getInt("flag_libera_limite_compra"));
					list.add(item);
				}
				
				// Only the first row is returned; with no match the result is null.
				return list.size() > 0 ? list.get(0) : null; 
			}catch(SQLException ex){
				String acao = "obter convênio";
				throw new RetornoException("Não foi possível {acao}".replace("{acao}", acao), ex);
			}finally{
				// Fechar reader do resultset
				super.fecharCursores(rs, pstmt);
			}
		}
		
		/**
		 * Builds five sale totals for one convênio, anchored on the next billing date, with
		 * consConvOnlineView passed through to every getVendaMes call.
		 */
		public VendaConvenioMes getResumoConvenioMes(int cdEmp, int cdConv, int cdCli, boolean consConvOnlineView) throws RetornoException {

			
			VendaConvenioMes vendaConvenioMes = new VendaConvenioMes();
			String stFechvdConv;
			ConvenioCliente convenio = getConvenioCliente(cdEmp, cdConv, cdCli);
			
			// getFlagLiberaLimiteCompra is compared with the boxed value 1. Either that flag or
			// the online view widens the status list to 0,5,7; otherwise only statuses 0 and 7
			// count.
			if (convenio.getFlagLiberaLimiteCompra().equals(1)) {
				stFechvdConv = "0,5,7";
			} else if(consConvOnlineView){
				stFechvdConv = "0,5,7";
			}else {
				stFechvdConv = "0,7";
			}
			
			// A billing day of zero or less falls back to day 1.
			int diaFat = convenio.getDiaFat() > 0 ? convenio.getDiaFat().intValue() : 1; 
			
			Calendar hoje = Calendar.getInstance(); 
			Calendar mesBase = Calendar.getInstance();
			// mesBase keeps the current time of day and changes only its day. If that date is not
			// after the moment hoje was taken, it moves one month ahead. For example, billing day
			// 10 on 15 March gives 10 April, while on 5 March it stays 10 March. A day past the
			// month's end rolls into the next month under Calendar's default lenient mode.
			mesBase.set(Calendar.DATE, diaFat);
			if (mesBase.compareTo(hoje) <= 0){
				mesBase.add(Calendar.MONTH, 1);
			}
			
			
			// Slot 1 (i = 0) has no start date, so it sums everything closed up to mesBase. Slots
			// 2 to 5 each span one month, from the day after one billing date up to the next. With
			// mesBase on 10 April, i=1 covers 11 April to 10 May, i=2 covers 11 May to 10 June,
			// and i=4 ends on 10 August.
			for (int i = 0; i <= 4; i++) {
				Calendar dataIni  = Calendar.getInstance();
				Calendar dataFim  = Calendar.getInstance();
				// Both copies start from mesBase's instant, so each period is offset from the same
				// base rather than from the previous period.
				dataIni.setTime(mesBase.getTime());
				dataFim.setTime(mesBase.getTime());
				if (i == 0) {
					dataIni = null;
				} else {
					dataIni.add(Calendar.MONTH, i-1);
					dataIni.add(Calendar.DATE, 1);
					dataFim.add(Calendar.MONTH, i);
				}
				//Obter valor de vendas dado período informado;
				double vrVenda = this.getVendaMes(cdEmp, cdConv, cdCli, stFechvdConv, dataIni != null ? dataIni.getTime() : null, dataFim.getTime(), consConvOnlineView);
				// VendaConvenioMes slots are numbered 1 to 5, hence i + 1; the Double from
				// getVendaMes is unboxed into vrVenda.
				vendaConvenioMes.setVrVendaMes(i + 1, vrVenda);
			}
			
			
			return vendaConvenioMes;
		}
	
		//obter venda convênio no mês
    public Double getVendaMes(int cdEmp, int cdConv, int cdCli, String stFechvdConv, Date dataIni, Date dataFim, boolean consConvOnlineView) throws RetornoException {
        
    	// Inicialização das variáveis necessárias para execução da query
        PreparedStatement pstmt = null ; 
        ResultSet rs = null;

        try{
            
                // Pegar conexão com banco
            Connection connection = this.conexao.getConexaoPrincipal();
            StringBuffer sql = new StringBuffer();
            // coalesce turns an empty match into 0.00 instead of SQL null, so a period with no
            // sales reads as zero.
            sql.append("select coalesce(sum(a.vlr_conv), 0.00) as vlr_conv ");
            sql.append("from rc_vd_conv a ");
            // With the online view, each rc_vd_conv row must match a pdv_vd row on company,
            // customer, convênio and NR_ECF, and that row's st_vd must be 0.
            if(consConvOnlineView) {
            	sql.append("inner join pdv_vd b   ");
            	sql.append("  on a.cd_emp = b.cd_emp  ");
            	sql.append("  and a.cd_cli = b.cd_cli ");
            	sql.append("   and a.cd_conv =  b.cd_conv ");
            	sql.append("  and a.NR_ECF = b.NR_ECF ");
            }
            
            sql.append("where a.cd_emp = ? ");
            sql.append("and a.cd_cli = ? ");
            sql.append("and a.cd_conv = ? ");
            if(consConvOnlineView) {
            	sql.append("and b.st_vd = 0 ");
            }
            // stFechvdConv is pasted into the SQL text rather than bound, so it must be a
            // comma-separated list of status numbers such as "0,7".
            sql.append("and a.st_fechvd_conv IN(" + stFechvdConv + ") ");

            // A null dataIni means an open start, and only the upper bound applies; between
            // includes both ends.
            if (dataIni == null) {
                sql.append("and a.dt_fecha <= ? ");    
            } else {
                sql.append("and a.dt_fecha between ? and ? ");
            }
            
            pstmt = connection.prepareStatement(sql.toString());
            pstmt.setInt(1, cdEmp);
            pstmt.setInt(2, cdCli);
            pstmt.setInt(3, cdConv);

            // Placeholder 4 is either the sole upper date or the start date, matching the SQL
            // branch chosen above; each Date's millisecond value is wrapped in java.sql.Date.
            if (dataIni == null) {
                pstmt.setDate(4, new java.sql.Date(dataFim.getTime()));
            } else {
                pstmt.setDate(4, new java.sql.Date(dataIni.getTime()));
                pstmt.setDate(5, new java.sql.Date(dataFim.getTime()));
            }
            
            rs = pstmt.executeQuery();
            if (rs.next()) {
                return rs.getDouble("vlr_conv");
            } else {
                // A sum over matching rows always yields one row, so this branch is only a
                // fallback.
                return 0.00;
            }

        } catch(SQLException ex){
            String acao = "obter venda mes";
            throw new RetornoException("Não foi possível {acao}".replace("{acao}", acao), ex);
        } finally {
            // Fechar reader do resultset
            super.fecharCursores(rs, pstmt);
        }
    }
	
}
